/*
 * Defines the client-side handle for binding to and driving the VPN service. Its default isActive
 * and vpnState read the current state from VpnListener, so implementers supply only the bind,
 * connect and disconnect operations.
 */
package com.dorrelor.vpncore.base

import android.content.Context
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN.VPNState
import com.dorrelor.vpncore.bean.ConnectTask
import com.dorrelor.vpncore.bean.ServerConnection

interface VpnInstance {

    val isActive: Boolean
        get() = vpnState.isActive()

    val vpnState: VPNState
        get() = VpnListener.getCurVpnState()

    fun isBind(): Boolean

    suspend fun checkBind(): Boolean

    suspend fun bindVpn()

    suspend fun unbindVpn()

    suspend fun connect(context: Context, type: VpnType, connections: List<ServerConnection>)

    suspend fun disconnect()

    suspend fun autoConnect(context: Context, tasks: List<ConnectTask>)
}
