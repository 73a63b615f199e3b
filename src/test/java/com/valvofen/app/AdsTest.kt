/*
 * Drives the ad flow on a started app. mainFromSplash brings the app from the splash to the main
 * screen. The test then checks four things in turn: the home page's native ad, the ad mask shown
 * before the finish interstitial, the close button the app adds to the ad screen, and the report
 * screen's own native ad. Each step moves the shared Host on by a fixed time or until a condition
 * holds, so the steps run in the order the app's flow needs. ConfigManager.adremindPage is set
 * before the game button is pressed so that the mask applies to that press.
 */
package com.valvofen.app

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.edit
import com.google.android.gms.ads.AdActivity
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.GameActivity
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.ReportActivity
import com.valvofen.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Ads through the screens: splash, native ads, the ad mask and the close button on the ad screen. */
@RunWith(HostRunner::class)
class AdsTest {
    @Test
    fun adsThroughTheScreens() {
        val main = mainFromSplash()
        // Gives the main screen time to fill its native ad view before the title is read.
        Host.run(2000)

        // Home page: the preloaded native ad, filled into the page.
        assertEquals("Ad unit-native-1", main.findViewById<TextView>(R.id.ad_title).text)

        // With adremind_page on, the mask covers the main screen before the finish ad shows.
        ConfigManager.adremindPage = true
        // The wait after this click lets the page holding R.id.game come up before its button is
        // looked up.
        main.findViewById<ViewGroup>(R.id.navigation).getChildAt(0).performClick()
        Host.run(1000)
        main.findViewById<View>(R.id.game).findViewById<View>(R.id.btn).performClick()
        Host.run(500)
        val mask = main.findViewById<View>(R.id.ad_mask)
        assertEquals(View.VISIBLE, mask.visibility)
        // Right after the press only the mask is up and no activity has been started yet, so the
        // ad waits behind the mask.
        assertNull(shadowOf(main).peekNextStartedActivity())
        // Within two more seconds the ad screen is started, and by then the mask is hidden again.
        assertTrue(Host.run(2000) { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(View.GONE, mask.visibility)

        // The app adds its close button to the ad screen; it closes the ad and the app moves on.
        val adScreen = Robolectric.buildActivity(AdActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val content = adScreen.get().findViewById<FrameLayout>(android.R.id.content)
        // The ad screen's content holds its own view first, so the app's close button is the
        // second child; the wait is for a count of two.
        assertTrue(Host.run(10_000) { content.childCount == 2 })
        content.getChildAt(1).performClick()
        // Clicking the button finishes the ad activity; the controller then runs the rest of its
        // lifecycle by hand so the app sees the ad closed.
        assertTrue(adScreen.get().isFinishing)
        adScreen.pause().stop().destroy()
        Host.run(1000)
        // Once the ad is closed, the flow goes on to the game screen, started from main.
        assertEquals(GameActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The report screen shows its own native ad.
        val report = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        Host.run(1000)
        assertEquals("Ad unit-report-1", report.findViewById<TextView>(R.id.ad_title).text)
    }
}

/** A started app past its first run: once config and servers are in, the splash opens the main screen. */
fun mainFromSplash(): MainActivity {
    Host.start()
    sp.edit { putBoolean("FIRST_USE_APP", false) }
    val splashScreen = Robolectric.buildActivity(SplashActivity::class.java).setup()
    val splash = splashScreen.get()
    // The splash waits for config and servers; a home server being set shows that the server list
    // has loaded.
    assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null })
    assertTrue(Host.run(30_000) { shadowOf(splash).peekNextStartedActivity() != null })
    // Only the finish interstitial (not from facebook) is pooled: no start ad, the splash goes on.
    assertEquals(MainActivity::class.java.name, shadowOf(splash).peekNextStartedActivity().component!!.className)
    val main = Host.next(splash, MainActivity::class.java)
    splashScreen.pause().stop().destroy() // it finished itself
    return main
}
