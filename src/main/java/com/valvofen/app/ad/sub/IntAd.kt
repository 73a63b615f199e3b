/*
 * Loads an interstitial through Google Mobile Ads and sends its events to adCallBack. A failed
 * load goes to onAdLoadFail. A successful load stores the ad, attaches the full-screen callback
 * and then passes the ad to onAdLoadSuccess. After that, dismissal and failure to show both end in
 * onAdClose, and showing ends in onAdShow.
 */
package com.valvofen.app.ad.sub

import com.valvofen.app.MyApplication
import com.valvofen.app.ad.base.BaseAdSub
import com.valvofen.app.ad.listener.AdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * 插屏广告
 */
class IntAd : BaseAdSub(){

    /**
     * Set only in onAdLoaded, and each new load replaces it. Reading it before a successful load
     * throws.
     */
    private lateinit var mInterstitialAd : InterstitialAd

    override fun loadAd(adId: String) {
        val adRequest = AdRequest.Builder().build()

        return InterstitialAd.load(
            MyApplication.appContext,
            adId,
            adRequest,
            object :InterstitialAdLoadCallback(){
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adCallBack?.onAdLoadFail(adError)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The callback is attached before success is reported, so a listener that
                    // shows the ad at once still gets the show and close events.
                    setFullCallBack(mInterstitialAd)
                    adCallBack?.onAdLoadSuccess(mInterstitialAd)
                }

            })
    }

    private fun setFullCallBack(mInterstitialAd: InterstitialAd) {

        mInterstitialAd.fullScreenContentCallback = object :FullScreenContentCallback(){

            override fun onAdDismissedFullScreenContent() {
                adCallBack?.onAdClose()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adCallBack?.onAdClose()
            }

            override fun onAdShowedFullScreenContent() {
                adCallBack?.onAdShow()
            }

        }
    }
}
