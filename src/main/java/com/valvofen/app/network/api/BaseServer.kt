/*
 * Holds one server entry with its ports and login fields.
 */
package com.valvofen.app.network.api

data class BaseServer(
    val group: String = "",
    val hostIp: String = "",
    var longCountry: String = "",
    var name: String = "",
    val rate: Int = 0,
    var shortCountry: String = "",
    val ikevPorts: String = "",
    val udpPorts: String = "",
    val tcpPorts: String = "",
    val encryptPort: String = "",
    val value: Int = 0,
    val passWord: String = "",
    val userName: String = "",
    var ping: Float = 1000f,
    var isSelect: Boolean = false,
)
