/*
 * request asks VpnService.prepare for a consent intent. If one is pending, it finds or adds the
 * tagged RequestFragment, which starts the intent and keeps the callback until onActivityResult
 * reports RESULT_OK as granted and anything else as denied.
 */
package com.dorrelor.vpncore.permission

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the system's VPN consent (the intent VpnService.prepare gives) through a headless fragment
 * and hands the user's answer back. Without a pending consent it answers granted at once.
 */
object VpnPermissionHelper {
    private const val TAG = "VpnPermissionHelper"
    private const val REQUEST_CODE = 0x5650

    fun interface Callback {
        fun onResult(granted: Boolean)
    }

    fun request(activity: FragmentActivity, callback: Callback) {
        val intent = VpnService.prepare(activity)
        if (intent == null) {
            callback.onResult(true)
            return
        }
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        fragment.request(intent, callback)
    }

    class RequestFragment : Fragment() {
        private var callback: Callback? = null

        @Suppress("DEPRECATION")
        fun request(intent: Intent, callback: Callback) {
            // A second request before the answer replaces this callback, so only the latest caller
            // hears back.
            this.callback = callback
            startActivityForResult(intent, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Results with other request codes leave the callback pending.
            if (requestCode != REQUEST_CODE) return
            callback?.onResult(resultCode == Activity.RESULT_OK)
            callback = null
        }
    }
}
