package com.valvofen.app.entity

/**
 *
 * Title:连接体
 */
data class ConnectEntity(
    val host: String,
    val name: String,
    val ping: Float,
    val tcpPorts: List<String>?,
    val udpPorts: List<String>?,
    val ikevPorts: List<String>?,
    val enTcpPorts: List<String>?,
    val enUdpPorts: List<String>?,
    var userName: String = "",
    var userPwd: String = "",
)
