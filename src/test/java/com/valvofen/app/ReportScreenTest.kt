/*
 * Checks the report screen when disconnected and connected, and the exits it offers. It also
 * provides two helpers for getting past the full-screen ads that screens start on the way.
 * throughAd runs until a condition holds or an AdActivity is started, closes that ad with back,
 * then waits again. afterAd uses it to return the first intent that is not an ad. The test reads
 * the idle report, connects from the home page to reach the report, and feeds speeds into the view
 * model. Then it follows the rating stars, the rows and back.
 */
package com.valvofen.app

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.edit
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.util.TrafficMonitor
import com.google.android.gms.ads.AdActivity
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.OptimizeActivity
import com.valvofen.app.ui.activity.ReportActivity
import com.valvofen.app.ui.activity.SpeedActivity
import com.valvofen.app.ui.fragment.HomeFragment
import com.valvofen.app.ui.vm.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** Runs until [done]; a full-screen ad that [from] shows on the way is closed with back. */
internal fun throughAd(from: Activity, done: () -> Boolean): Boolean {
    val shadow = shadowOf(from)
    // Peeks, so the ad intent stays queued until it is taken just below.
    val ad = { shadow.peekNextStartedActivity()?.component?.className == AdActivity::class.java.name }
    // This wait's result is ignored: it stops on done, on an ad, or after ten seconds, and the
    // final wait decides.
    Host.run(10_000) { done() || ad() }
    if (ad()) Robolectric.buildActivity(AdActivity::class.java, shadow.nextStartedActivity).setup().apply {
        get().onBackPressed()
        pause().stop().destroy()
    }
    // If done already holds, run returns true at once without advancing the clock.
    return Host.run(5_000, done)
}

/** The screen [from] opens next, past any full-screen ad. */
internal fun afterAd(from: Activity): Intent {
    val shadow = shadowOf(from)
    // Done means a started intent that is not the ad, so an ad at the head of the queue is closed
    // first and the real target returned.
    assertTrue(throughAd(from) { shadow.peekNextStartedActivity().let { it != null && it.component?.className != AdActivity::class.java.name } })
    return shadow.nextStartedActivity
}

@RunWith(HostRunner::class)
class ReportScreenTest {
    @Test
    fun reportShowsStateAndRoutesStarsRowsAndBack() {
        Host.start()
        ShadowVpnService.setPrepareResult(null) // VPN consent given
        sp.edit { putBoolean("FIRST_USE_APP", false) }
        assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null && ConfigManager.extra })
        val server = VpsManager.homeServer.value!!

        // Not connected: no speeds, but the chosen server and its IP.
        val idle = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        assertEquals("Disconnect", idle.binding.upload.text)
        assertEquals("Disconnect", idle.binding.download.text)
        assertEquals(server.longCountry, idle.binding.server.text)
        assertEquals(server.hostIp, idle.binding.ipAddress.text)

        // Connected from the home page, the connect ends on this screen with the speeds.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.run(1_000)
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.vpnLogo.performClick()
        assertTrue(Host.run(20_000) { MainViewModel.vpnStatue.value == VPN.VPNState.CONNECTED })
        // The connect started on the main screen ends on the report, possibly behind an ad, so
        // afterAd supplies the intent to build it from.
        val report = Robolectric.buildActivity(ReportActivity::class.java, afterAd(main)).setup().get()
        Host.run(1_000)
        val b = report.binding
        // postValue delivers on the main looper, so the 200 ms run is needed before the texts
        // change.
        MainViewModel.speedDownLiveData.postValue(3_000_000) // a byte count update
        MainViewModel.speedUpLiveData.postValue(40_000)
        Host.run(200)
        // Compared with TrafficMonitor.formatSpeed's own output, so units and rounding are not
        // hard-coded here.
        assertEquals(TrafficMonitor.formatSpeed(3_000_000, true, report.resources), b.download.text)
        assertEquals(TrafficMonitor.formatSpeed(40_000, true, report.resources), b.upload.text)
        assertEquals(server.longCountry, b.server.text)
        assertEquals(server.hostIp, b.ipAddress.text)

        // Stars: up to 4 -> mail, 5 -> store page.
        val stars = b.includeStart.ratingBar
        assertTrue(stars.width > 0)
        // Taps at 70% and 90% of the bar's width; taps below the 0.8 mark must send mail, the one
        // above must open the store page.
        for ((x, uri) in listOf(0.7f to "mailto:support@mail.example", 0.9f to "https://play.google.com/store/apps/details?id=com.valvofen.app")) {
            val t = SystemClock.uptimeMillis()
            // Only an ACTION_UP at y = 1 is sent; the width check above makes sure x falls inside
            // the laid-out bar.
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stars.width * x, 1f, 0))
            val sent = shadowOf(report).nextStartedActivity
            assertEquals(if (x < 0.8f) Intent.ACTION_SENDTO else Intent.ACTION_VIEW, sent.action)
            assertEquals(uri, sent.dataString)
        }

        // The rows, through the "finish" ad, open their screens; back closes the report.
        b.optimize.btn.performClick()
        assertEquals(OptimizeActivity::class.java.name, afterAd(report).component!!.className)
        b.speed.btn.performClick()
        assertEquals(SpeedActivity::class.java.name, afterAd(report).component!!.className)
        b.includeAction.ivBack.performClick()
        // Back may pass through an ad before the report finishes, so throughAd waits for
        // isFinishing.
        assertTrue(throughAd(report) { report.isFinishing })
    }
}
