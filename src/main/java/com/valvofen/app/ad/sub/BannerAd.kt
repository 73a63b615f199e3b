/*
 * Loads an anchored adaptive banner for the current orientation through Google Mobile Ads, sized
 * to the screen width in dp. On success it passes the AdView to adCallBack, and on failure it
 * passes the error.
 */
package com.valvofen.app.ad.sub

import com.valvofen.app.MyApplication
import com.valvofen.app.ad.base.BaseAdSub
import com.valvofen.app.ext.screenWidth
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAd : BaseAdSub() {

    private fun getAdSize(): AdSize {
        // Determine the screen width to use for the ad width.

        val density = MyApplication.appContext.resources.displayMetrics.density
        // Dividing by density turns pixels into dp. For example, 1080 / 3.0 gives a width of 360.
        val adWidth  = (screenWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.appContext, adWidth)

    }

    override fun loadAd(adId: String) {

        val mAdView  = AdView(MyApplication.appContext)
        mAdView.adUnitId = adId
        mAdView.setAdSize(getAdSize())
        //加载广告
        val adRequest = AdRequest.Builder().build()

        mAdView.adListener = object :AdListener(){
            override fun onAdImpression() {
                //无效果
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                adCallBack?.onAdLoadFail(error)
            }

            override fun onAdLoaded() {
                adCallBack?.onAdLoadSuccess(mAdView)
                // The callback is cleared after the first success, so any later onAdLoaded from
                // this view reports nothing. A failure does not clear it.
                adCallBack = null
            }

        }
        mAdView.loadAd(adRequest)
    }
}
