/*
 * Defines the contract each VPN implementation fulfils. It covers connection setup, suspend attach
 * and detach around a VpnStatusService, and connect and disconnect, plus listener callbacks and
 * the shared state enum.
 */
package com.dorrelor.vpncore.base

import com.dorrelor.vpncore.VpnStatusService
import com.dorrelor.vpncore.bean.ServerConnection

interface VPN {

    val type: VpnType

    fun isActive(): Boolean

    fun setConnection(connections: List<ServerConnection>)

    suspend fun onAttach(vpnService: VpnStatusService)

    suspend fun onDetach()

    suspend fun connect()

    suspend fun disconnect()

    fun interface VPNStateListener {
        fun onStateChange(state: VPNState)
    }

    fun interface ByteCountListener {
        fun onByteCountChange(speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long)
    }

    enum class VPNState {
        CONNECTED,
        CONNECTING,
        CONNECT_FAIL,
        DISCONNECTING,
        NOT_CONNECTED;

        /**
         * CONNECTING counts as active, so a connection in progress is treated like a live one.
         */
        fun isActive() = this == CONNECTED || this == CONNECTING

        fun isConnecting() = this == CONNECTING

        fun isConnected() = this == CONNECTED

        fun isDisconnecting() = this == DISCONNECTING

        /**
         * CONNECT_FAIL counts as idle. DISCONNECTING is neither active nor idle.
         */
        fun isIdle() = this == NOT_CONNECTED || this == CONNECT_FAIL
    }

    data class ConnectionInfo(
        val server: String,
        val port: String,
        val type: VpnType,
        val isUseUdp: Boolean,
        val time: Long,
        val isSuccess: Boolean,
    )
}
