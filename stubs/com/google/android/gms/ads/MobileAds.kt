// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Nothing to set up; the listener is told on the main thread that initialization is done. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        StandIn.post { listener.onInitializationComplete() }
    }
}
