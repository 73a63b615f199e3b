/*
 * Five immutable String fields; equality and copy work over all five together.
 */
package com.valvofen.app.entity

data class Data(
    val ikevId: String,
    val ikevKey: String,
    val ikevName: String,
    val ikevPwd: String,
    val openKey: String
)
