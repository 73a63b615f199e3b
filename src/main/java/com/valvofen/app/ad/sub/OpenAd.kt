/*
 * Loads a portrait app-open ad with Google Mobile Ads and wires its full-screen lifecycle to the
 * adCallBack inherited from BaseAdSub. When the load succeeds, the full-screen callback is
 * attached before the ad is handed to onAdLoadSuccess. Whoever shows the ad then gets onAdShow
 * when it appears and onAdClose when it ends.
 */
package com.valvofen.app.ad.sub

import com.valvofen.app.MyApplication
import com.valvofen.app.ad.base.BaseAdSub
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAd : BaseAdSub() {
    private fun setAdFullCallBack(appOpenAd: AppOpenAd) {
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adCallBack?.onAdClose()
            }

            // A failure to show also ends in onAdClose, with the AdError dropped, so receivers
            // cannot tell it apart from a normal dismissal.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                adCallBack?.onAdClose()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adCallBack?.onAdShow()
            }
        }
    }

    override fun loadAd(adId: String) {
        // The request is built with no targeting or extras.
        val request = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(
            MyApplication.appContext,
            adId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    adCallBack?.onAdLoadFail(loadAdError)
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    // The callback is attached first so it is already in place if the receiver
                    // shows the ad right away.
                    setAdFullCallBack(appOpenAd)
                    adCallBack?.onAdLoadSuccess(appOpenAd)
                }
            })
    }
}
