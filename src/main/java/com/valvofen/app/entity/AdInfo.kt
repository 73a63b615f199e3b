/*
 * Describes one ad unit and holds its loaded ad object, which outside code can set only through
 * setAdObj.
 */
package com.valvofen.app.entity

//genre : ban/nav/int
data class AdInfo constructor(
    val id: String,
    val size: Int,
    val type: String, //genre : ban / nav / int
    val value: Int,
    var place: String,
    var time: Long
    ) {
    var adObj: Any? = null
        private set

    val adId: String
        get() = id

    fun setAdObj(ad: Any) {
        adObj = ad
    }
}
