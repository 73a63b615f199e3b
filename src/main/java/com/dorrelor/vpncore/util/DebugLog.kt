/*
 * Writes debug-level messages to logcat under the VpnCore tag.
 */
package com.dorrelor.vpncore.util

import android.util.Log

object DebugLog {
    private const val TAG = "VpnCore"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
