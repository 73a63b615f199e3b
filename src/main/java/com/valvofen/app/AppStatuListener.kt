/*
 * Tracks whether the app is in the foreground by counting started and stopped activities, and
 * tells one listener when the app goes to the background and when it comes back. Every activity
 * pause and resume is also forwarded to Adjust. When an ad activity starts and the config flag
 * allows it, a close button is laid over that screen that finishes the activity.
 */
package com.valvofen.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.adjust.sdk.Adjust
import com.valvofen.app.ext.getDrawable
import com.valvofen.app.manager.ConfigManager
import com.google.android.gms.ads.AdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppStatuListener : Application.ActivityLifecycleCallbacks {
    /**
     * 前台Activity数量
     */
    var foregroundCount: Int = 0

    /**
     * 是否处于后台
     */
    var isBackground = false

    private fun postStatus(activity: Activity, isForeground: Boolean) {
        if (isForeground) {
            mListener.onForeground(activity)
        } else {
            mListener.onBackground(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        // The foreground event fires on resume, and only after a stop marked the app as
        // background. Moving between two activities starts the next before stopping the previous,
        // so the count stays above zero and nothing is sent.
        if (isBackground) {
            isBackground = false
            postStatus(activity, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundCount++

        if (activity is AdActivity) {
            if (!ConfigManager.closeBtn) return
            // add a close button on top of the ad screen after a short delay
            MyApplication.appScope.launch {
                // After 500 ms the code switches to the main thread, because views may only be
                // added there.
                delay(500)
                withContext(Dispatchers.Main) {
                    val view = ImageView(activity)
                    // The button is 200 by 200 pixels, at the right with a 30 pixel top margin.
                    val layoutParams = FrameLayout.LayoutParams(200, 200)
                    layoutParams.gravity = Gravity.RIGHT
                    layoutParams.setMargins(0, 30, 0, 0)
                    view.layoutParams = layoutParams
                    view.setImageDrawable(getDrawable(R.drawable.ad_close))
                    view.setOnClickListener { activity.finish() }
                    activity.window.decorView.findViewById<FrameLayout>(android.R.id.content).addView(view)
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // With one activity open, its stop takes the count from 1 to 0, which marks the app as
        // background and posts once.
        foregroundCount--
        if (foregroundCount <= 0) {
            isBackground = true
            postStatus(activity, false)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


    override fun onActivityDestroyed(activity: Activity) {}

    interface onAppStatusChangeListener {
        fun onForeground(activity: Activity)
        fun onBackground(activity: Activity)
    }

    /**
     * This must be set through setAppListener before any status is posted, or reading it throws.
     */
    private lateinit var mListener: onAppStatusChangeListener

    fun setAppListener(l: onAppStatusChangeListener) {
        mListener = l
    }
}
