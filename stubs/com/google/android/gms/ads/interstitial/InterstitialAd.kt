// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullScreenPresenter
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.StandIn

class InterstitialAd private constructor(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    val responseInfo: ResponseInfo = ResponseInfo(StandIn.ADAPTER_CLASS_NAME, "interstitial:$adUnitId")

    private val presenter = FullScreenPresenter(adUnitId)

    /** Starts AdActivity from [activity]; a second show of the same ad fails to show. */
    fun show(activity: Activity) {
        presenter.show(activity) { fullScreenContentCallback }
    }

    companion object {
        /** Answers on the main thread: a placeholder ad, or a load error for an empty id. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            StandIn.post {
                val error = StandIn.loadErrorFor(adUnitId)
                if (error != null) {
                    loadCallback.onAdFailedToLoad(error)
                } else {
                    loadCallback.onAdLoaded(InterstitialAd(adUnitId))
                }
            }
        }
    }
}
