/*
 * Holds three integer settings, overTime, portNum and protocol, with no defaults.
 */
package com.valvofen.app.entity

data class Config(
    val overTime: Int,
    val portNum: Int,
    val protocol: Int
)
