// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Root view of a native ad layout: the app registers its asset views, then calls setNativeAd. */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null

    private var nativeAd: NativeAd? = null

    /** Fills the media view, reports the impression, and reports clicks on this view or its call to action. */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        mediaView?.mediaContent = nativeAd.mediaContent
        val click = OnClickListener { this.nativeAd?.recordClick() }
        setOnClickListener(click)
        callToActionView?.setOnClickListener(click)
        nativeAd.recordImpression()
    }
}
