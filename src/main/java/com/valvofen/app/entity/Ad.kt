/*
 * One ad placement, with its enabled flag and its list of units.
 */
package com.valvofen.app.entity

data class Ad(
    val enable: Boolean,
    val place: String ,
    var unitList: List<AdInfo>
)
