/*
 * Show and hide contract for a screen mask; the companion keeps one global listener and a shared
 * mask time value.
 */
package com.valvofen.app.ad.listener

interface AdMaskListener {
    companion object{
        //全局设置
        private var adMaskListener : AdMaskListener ?= null
        var adMaskTime = 1500L

        fun getAdMaskListener(): AdMaskListener? = adMaskListener

        fun setAdMaskListener(l: AdMaskListener) {
            adMaskListener = l
        }
    }

    fun showAdMask()
    fun hideAdMask()
}
