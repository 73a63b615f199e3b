// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

import android.content.Context
import kotlin.math.roundToInt

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    override fun toString(): String = "${width}x$height"

    companion object {
        /** Full width; height grows with the width, between 50 and 90 dp (320 dp wide -> 50 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, (width / 6.4f).roundToInt().coerceIn(50, 90))
    }
}
