/*
 * Process-wide registry that keeps the latest VPN state and traffic figures and passes every
 * change on to registered listeners. The core pushes updates through the internal byteCountChange
 * and stateChange, and callers add or remove listeners. A newly added listener is called at once
 * with the cached values. Byte counts reach listeners on the calling thread, while state changes
 * are posted through mainHandler.
 */
package com.dorrelor.vpncore

import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VpnType

import com.dorrelor.vpncore.util.DebugLog

import java.util.LinkedList

object VpnListener {

    private val stateListeners: MutableList<VPN.VPNStateListener> = LinkedList()
    private val byteCountListeners: MutableList<VPN.ByteCountListener> = LinkedList()
    /**
     * Starts as NOT_CONNECTED, so a listener added before any update receives that state.
     */
    private var curVpnState = VPN.VPNState.NOT_CONNECTED
    var vpnType: VpnType? = null

    val connectInfoList = mutableListOf<VPN.ConnectionInfo>()

    var curSpeedIn = 0L
        private set
    var curSpeedOut = 0L
        private set
    var curDiffIn = 0L
        private set
    var curDiffOut = 0L
        private set

    // byte count
    internal fun byteCountChange(
        speedIn: Long, speedOut: Long,
        diffIn: Long, diffOut: Long
    ) {
        // Cached so that listeners added later can be given the last figures at once.
        curSpeedIn = speedIn
        curSpeedOut = speedOut
        curDiffIn = diffIn
        curDiffOut = diffOut
        notifyByteCountChange(speedIn, speedOut, diffIn, diffOut)
    }

    private fun notifyByteCountChange(
        speedIn: Long, speedOut: Long,
        diffIn: Long, diffOut: Long
    ) {
        DebugLog.log(
            "Core VpnStatusManager, byte count change, in=$speedIn, out=$speedOut, diffIn=$diffIn, diffOut=$diffOut"
        )
        for (byteCountListener in byteCountListeners) {
            byteCountListener.onByteCountChange(speedIn, speedOut, diffIn, diffOut)
        }
    }

    fun addByteCountListener(byteCountListener: VPN.ByteCountListener) {
        byteCountListeners.add(byteCountListener)
        // Replays the cached figures, which are all zero until the first update arrives.
        byteCountListener.onByteCountChange(curSpeedIn, curSpeedOut, curDiffIn, curDiffOut)
    }

    fun removeByteCountListener(byteCountListener: VPN.ByteCountListener) {
        byteCountListeners.remove(byteCountListener)
    }

    internal fun stateChange(state: VPN.VPNState) {
        // Notifies only on a real change, so reporting the same state twice reaches listeners
        // once.
        if (curVpnState != state) {
            curVpnState = state
            notifyStateChange(state)
        }
    }

    fun getCurVpnState(): VPN.VPNState = curVpnState

    private fun notifyStateChange(state: VPN.VPNState) {
        DebugLog.log("Core VpnStatusManager, state change, state=$state")
        // Listeners run later in a posted task rather than inside stateChange, so getCurVpnState
        // may already return a newer state by then.
        mainHandler.post {
            for (stateListener in stateListeners) {
                stateListener.onStateChange(state)
            }
        }
    }

    fun addStateListener(stateListener: VPN.VPNStateListener) {
        stateListeners.add(stateListener)
        stateListener.onStateChange(curVpnState)
    }

    fun removeStateListener(stateListener: VPN.VPNStateListener) {
        stateListeners.remove(stateListener)
    }

}
