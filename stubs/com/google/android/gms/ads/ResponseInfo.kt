// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

/** What answered a load: here always the stand-in's placeholder adapter. */
class ResponseInfo internal constructor(
    val mediationAdapterClassName: String?,
    val responseId: String?,
) {
    override fun toString(): String =
        "ResponseInfo{mediationAdapterClassName=$mediationAdapterClassName, responseId=$responseId}"
}
