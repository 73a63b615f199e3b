/*
 * Wraps ConfigData with a code and message; only time is mutable.
 */
package com.valvofen.app.entity

data class ConfigEntity(
    val code: Int,
    val data: ConfigData,
    val message: String,
    var time: Long
)
