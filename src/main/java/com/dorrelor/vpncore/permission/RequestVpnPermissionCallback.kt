/*
 * Bridges VpnPermissionHelper's callback to a coroutine. The answer resumes the continuation once,
 * and a cancelled or already resumed continuation is skipped.
 */
package com.dorrelor.vpncore.permission

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a suspended permission request with the user's answer, unless it was cancelled.
 */
class RequestVpnPermissionCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : VpnPermissionHelper.Callback {
    override fun onResult(granted: Boolean) {
        if (continuation.isActive) {
            continuation.resume(granted)
        }
    }
}
