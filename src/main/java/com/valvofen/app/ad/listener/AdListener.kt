/*
 * Callbacks an ad format uses to report load results, showing and closing.
 */
package com.valvofen.app.ad.listener

import com.google.android.gms.ads.AdError

interface AdListener {
    fun onAdLoadSuccess(ad: Any)
    fun onAdLoadFail(adErr: AdError)
    fun onAdClose()
    fun onAdShow()
}
