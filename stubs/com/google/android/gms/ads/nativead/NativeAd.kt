// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.StandIn

/** A placeholder native ad whose texts name its ad unit id. */
class NativeAd internal constructor(
    val adUnitId: String,
    private val adListener: AdListener?,
) {
    val headline: String? = "Ad $adUnitId"
    val body: String? = "Placeholder ad for unit $adUnitId"
    val callToAction: String? = "Open"
    val icon: Image? = Image(ColorDrawable(StandIn.AD_COLOR))
    val mediaContent: MediaContent? = MediaContent(16 / 9f)

    private var impressionRecorded = false

    /** Reported once, the first time the ad is put into a NativeAdView. */
    internal fun recordImpression() {
        if (impressionRecorded) return
        impressionRecorded = true
        adListener?.onAdImpression()
    }

    internal fun recordClick() {
        adListener?.onAdClicked()
    }

    class Image internal constructor(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
