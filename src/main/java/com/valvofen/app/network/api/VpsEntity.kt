/*
 * Wraps a VpsData payload with a numeric status code and message.
 */
package com.valvofen.app.network.api

data class VpsEntity(
    val code: Int,
    val data: VpsData,
    val message: String
)
