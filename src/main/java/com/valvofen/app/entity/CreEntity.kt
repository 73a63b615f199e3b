/*
 * Immutable holder pairing an Int code and a message with one Data payload.
 */
package com.valvofen.app.entity

data class CreEntity(
    val code: Int,
    val data: Data,
    val message: String
)
