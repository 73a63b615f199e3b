/*
 * Callback that receives the result of an ad load; the AdInfo may be null.
 */
package com.valvofen.app.ad.listener

import com.valvofen.app.entity.AdInfo

interface InterListener {

    /**
     * 获取广告回调
     */
    fun InterLoadFinish(adInfo: AdInfo?)

}
