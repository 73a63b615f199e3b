// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Banner view: once loaded it shows a coloured box with the word "Ad". */
class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    /** Answers on the main thread: the placeholder banner, or a load error for an empty id. */
    fun loadAd(request: AdRequest) {
        val unitId = adUnitId
        StandIn.post {
            val error = StandIn.loadErrorFor(unitId)
            if (error != null) {
                adListener?.onAdFailedToLoad(error)
                return@post
            }
            showPlaceholder()
            adListener?.onAdLoaded()
            adListener?.onAdImpression()
        }
    }

    private fun showPlaceholder() {
        removeAllViews()
        val heightDp = adSize?.height ?: 50
        val heightPx = (heightDp * resources.displayMetrics.density).toInt()
        val box = TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(StandIn.AD_COLOR)
        }
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, heightPx))
    }
}
