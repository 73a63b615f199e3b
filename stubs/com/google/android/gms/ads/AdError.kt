// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError{code=$code, message=$message, domain=$domain}"
}
