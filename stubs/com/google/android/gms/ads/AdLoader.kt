// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Loads native ads for one ad unit. */
class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    /** Answers on the main thread: a placeholder native ad, or a load error for an empty id. */
    fun loadAd(adRequest: AdRequest) {
        StandIn.post {
            val error = StandIn.loadErrorFor(adUnitId)
            if (error != null) {
                adListener?.onAdFailedToLoad(error)
            } else {
                nativeAdLoadedListener?.onNativeAdLoaded(NativeAd(adUnitId, adListener))
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder {
            nativeAdLoadedListener = listener
            return this
        }

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adUnitId, nativeAdLoadedListener, adListener)
    }
}
