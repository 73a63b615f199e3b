@file:JvmName("ReportApiKt")

package com.valvofen.app.network.api

import com.valvofen.app.cons.commParams
import com.valvofen.app.ui.vm.MainViewModel
import com.dorrelor.vpncore.base.VPN
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * 上报的api
 */

/**
 * 上报ping
 */
fun reportPingParams(
        statusList: JsonArray
): JsonObject = JsonObject().apply {
    // deepCopy keeps the shared commParams unchanged when fields are added to this request's copy.
    val params = commParams.deepCopy()
    params.add("statusList", statusList)
    // Returns params itself, not the object apply was called on.
    return params
}

/**
 * 上报服务器信息的参数
 */
fun reportServerParams(
        serverInfo: JsonObject,
        userIp: String
): JsonObject = JsonObject().apply {
    val params = commParams.deepCopy()
    params.addProperty("userIp", userIp)
    val vpnState: VPN.VPNState? = MainViewModel.vpnStatue.value
    // If vpnStatue holds no value yet, isConnected is not called and usingVpn is added as a JSON
    // null.
    params.addProperty("usingVpn", vpnState?.isConnected())
    params.add("serverInfo", serverInfo)
    // As in reportPingParams, the copy is returned, so the JsonObject that apply was called on is
    // discarded.
    return params
}
