// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** Shared bits of the stand-in: the main-thread handler loads answer on, and the no-fill error. */
internal object StandIn {
    const val DOMAIN = "com.google.android.gms.ads"
    const val ADAPTER_CLASS_NAME = "com.google.android.gms.ads.standin.PlaceholderAdapter"
    const val ERROR_CODE_NO_FILL = 3
    const val AD_COLOR = 0xFF3F7FBF.toInt()
    const val MEDIA_COLOR = 0xFF7F9FBF.toInt()

    val mainHandler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** A load error for an id that names no ad unit, or null when a placeholder ad can be served. */
    fun loadErrorFor(adUnitId: String?): LoadAdError? =
        if (adUnitId.isNullOrBlank()) {
            LoadAdError(ERROR_CODE_NO_FILL, "No fill: the ad unit id is empty", DOMAIN)
        } else {
            null
        }
}
