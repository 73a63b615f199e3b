/*
 * Suspends the calling coroutine until VpnPermissionHelper reports the VPN permission result, then
 * returns true if permission was granted.
 */
package com.dorrelor.vpncore.permission

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("unused")
suspend fun <T : FragmentActivity> T.requestVpnPermission(): Boolean {
    return suspendCancellableCoroutine {
        VpnPermissionHelper.request(this, VpnPermissionHelper.Callback { granted ->
            it.resume(granted)
        })
    }
}
