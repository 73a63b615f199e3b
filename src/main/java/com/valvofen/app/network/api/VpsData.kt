/*
 * Holds the certificate location and version, free and VIP server lists, and limit settings.
 */
package com.valvofen.app.network.api

data class VpsData(
    val certUrl: String,
    val certVersion: Int,
    val freeServers: List<BaseServer>,
    val vipServers: List<BaseServer>,
    val limitConf: LimitConf
)
