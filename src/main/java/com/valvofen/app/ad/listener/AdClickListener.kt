/*
 * Callback contract with one method, called when an ad is clicked.
 */
package com.valvofen.app.ad.listener

/**
 * 点击广告回调
 */
interface AdClickListener {
    fun onAdClick()
}
