// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library: only the
// classes and members this app calls, serving plain placeholder ads built from the ad unit id.
package com.google.android.gms.ads

class AdInspectorError(code: Int, message: String, domain: String) : AdError(code, message, domain)
