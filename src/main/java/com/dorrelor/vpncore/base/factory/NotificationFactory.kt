/*
 * Builds the VPN notification from a connection state and traffic figures. Only the six-argument
 * create is abstract, so a lambda can implement this fun interface, and the two shorter overloads
 * delegate to it.
 */
package com.dorrelor.vpncore.base.factory

import android.app.Notification
import android.content.Context
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN

fun interface NotificationFactory {

    /**
     * Reads the state, speeds and diffs from VpnListener's current values at the time of the call.
     */
    fun create(context: Context): Notification {
        return create(
            context,
            VpnListener.getCurVpnState(),
            VpnListener.curSpeedIn,
            VpnListener.curSpeedOut,
            VpnListener.curDiffIn,
            VpnListener.curDiffOut
        )
    }

    /**
     * Uses the given state, but still reads the speeds and diffs from VpnListener.
     */
    fun create(context: Context, state: VPN.VPNState): Notification {
        return create(
            context,
            state,
            VpnListener.curSpeedIn,
            VpnListener.curSpeedOut,
            VpnListener.curDiffIn,
            VpnListener.curDiffOut
        )
    }

    fun create(
        context: Context,
        state: VPN.VPNState,
        speedIn: Long,
        speedOut: Long,
        diffIn: Long,
        diffOut: Long
    ): Notification
}
