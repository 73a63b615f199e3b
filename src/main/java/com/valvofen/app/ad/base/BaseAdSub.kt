/*
 * Base for one ad format: loadAd starts a load for an ad unit id, and the subclass reports results
 * through adCallBack, which reads and writes listener.
 */
package com.valvofen.app.ad.base

import com.valvofen.app.ad.listener.AdClickListener
import com.valvofen.app.ad.listener.AdListener

/**
 * 广告sdk子类
 */
abstract class BaseAdSub {

    var listener : AdListener? = null
    var adClickListener : AdClickListener? = null

    var adCallBack: AdListener?
        get() = listener
        set(value) {
            listener = value
        }
    val adClickCallBack: AdClickListener?
        get() = adClickListener

    fun setAdClickCallBack(l: AdClickListener) {
        adClickListener = l
    }

    abstract fun loadAd(adId : String)


}
