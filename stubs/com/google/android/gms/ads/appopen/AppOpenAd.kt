// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullScreenPresenter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AppOpenAd private constructor(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    val responseInfo: ResponseInfo = ResponseInfo(StandIn.ADAPTER_CLASS_NAME, "app_open:$adUnitId")

    private val presenter = FullScreenPresenter(adUnitId)

    /** Starts AdActivity from [activity]; a second show of the same ad fails to show. */
    fun show(activity: Activity) {
        presenter.show(activity) { fullScreenContentCallback }
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(appOpenAd: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        /** Answers on the main thread: a placeholder ad, or a load error for an empty id. */
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            adManagerAdRequest: AdManagerAdRequest,
            orientation: Int,
            loadCallback: AppOpenAdLoadCallback,
        ) {
            StandIn.post {
                val error = StandIn.loadErrorFor(adUnitId)
                if (error != null) {
                    loadCallback.onAdFailedToLoad(error)
                } else {
                    loadCallback.onAdLoaded(AppOpenAd(adUnitId))
                }
            }
        }
    }
}
