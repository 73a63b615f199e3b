/*
 * Pairs a VPN type with the server connections to use.
 */
package com.dorrelor.vpncore.bean

import com.dorrelor.vpncore.base.VpnType

data class ConnectTask(
    val type: VpnType,
    val connects: List<ServerConnection>,
)
