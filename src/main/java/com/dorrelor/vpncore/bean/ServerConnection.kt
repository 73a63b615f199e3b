package com.dorrelor.vpncore.bean

/**
 * One endpoint of a connect task: the server's name and address, its port as text, the transport
 * and the connect timeout in seconds.
 */
data class ServerConnection(
    val name: String,
    val address: String,
    val port: String,
    val useUdp: Boolean,
    val connectTimeout: Int,
)
