/*
 * Shared helpers and tests for connecting from the home page. ConnectHome opens the main screen
 * once config, servers and the OpenVPN profile are ready. It gives the tests a spaced-out tap, a
 * wait on MainViewModel.vpnStatue, a way to press dialog buttons by fragment tag, a way to close
 * the full-screen ad the app starts, and the server reports the backend received. ConnectTest
 * walks through consent, connect, the notification, the report and a disconnect, each followed by
 * the finish ad and the report screen. ConnectLimitTest checks that the traffic limit and the time
 * limit each disconnect.
 */
package com.valvofen.app

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dorrelor.openvpn.OpenVpn
import com.dorrelor.openvpn.OpenVpnProfile
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.VpnManager
import com.dorrelor.vpncore.VpnStatusService
import com.dorrelor.vpncore.base.VPN.VPNState
import com.google.android.gms.ads.AdActivity
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.ReportActivity
import com.valvofen.app.ui.fragment.HomeFragment
import com.valvofen.app.ui.vm.MainViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** The home page of a started app, and what the connect tests look at. */
internal object ConnectHome {
    /**
     * The state as the view model publishes it; null until the view model has a first value.
     */
    val state: VPNState? get() = MainViewModel.vpnStatue.value

    /** The home page; the VPN consent is given unless [consent] is false. */
    fun open(consent: Boolean = true): Pair<ActivityController<MainActivity>, HomeFragment> {
        Host.start()
        // A null prepare result makes the service report consent as already given, so no consent
        // screen is started.
        if (consent) ShadowVpnService.setPrepareResult(null)
        // As on Android, unbindService does not call onServiceDisconnected.
        assertTrue(Host.run(30_000) {
            VpsManager.homeServer.value != null && VpsManager.loadFinish && runCatching { ConfigManager.configData }.isSuccess
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home page is looked up by its tag "f1" on each call, since the fragment exists only
        // once the activity has added it.
        val home = { main.get().supportFragmentManager.findFragmentByTag("f1") as HomeFragment? }
        // Waits for the view model state, the OpenVPN profile and the home page's view, so that
        // taps find everything in place.
        assertTrue(Host.run(10_000) { state != null && OpenVpnProfile.profile != null && home()?.view != null })
        return main to home()!!
    }

    /** A tap; the app ignores a second tap within a second (of real time). */
    fun tap(v: View) {
        // Sleeps in real time because the app's one-second guard measures real time; 1.1 s clears
        // it.
        Thread.sleep(1_100)
        v.performClick()
    }

    /**
     * Returns true as soon as the state matches within ms and false when time runs out; the
     * default is 20 s.
     */
    fun until(s: VPNState, ms: Long = 20_000) = Host.run(ms) { state == s }

    /** Class names of the activities [a] started since the last look. */
    fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * The !! fails if no fragment with that tag is showing.
     */
    fun press(fm: FragmentManager, tag: String, button: Int) =
        fm.findFragmentByTag(tag)!!.requireView().findViewById<View>(button).performClick()

    /** Shows the full-screen ad [from] started and closes it. */
    fun closeAd(from: Activity) {
        // Skips any other started activities until it reaches the ad screen's intent; first()
        // fails if no ad screen was started.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == AdActivity::class.java.name }
        val ad = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        // Finishing before the lifecycle is run down closes the ad screen as the user would.
        ad.get().finish()
        ad.pause().stop().destroy()
    }

    /**
     * Keeps only the /reportServer calls and returns the serverInfo object of each.
     */
    fun reports() = Host.backend.reports.filter { it.path == "/reportServer" }.map { it.body.getAsJsonObject("serverInfo") }
}

@RunWith(HostRunner::class)
class ConnectTest {
    @Test
    fun consentConnectNotificationReportThenCancel() {
        val (c, home) = ConnectHome.open(consent = false)
        val main = c.get()
        val b = home.binding
        // VPN consent: refused, nothing connects; granted, the OpenVPN plan connects.
        ShadowVpnService.setPrepareResult(Intent("consent"))
        ConnectHome.tap(b.vpnLogo)
        Host.run(1_500)
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals("consent", ask.intent.action)
        // Refusing consent leaves the VPN not connected.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        Host.run(1_500)
        assertEquals(VPNState.NOT_CONNECTED, VpnListener.getCurVpnState())
        ConnectHome.tap(b.vpnLogo)
        Host.run(1_500)
        // Consent is granted here; the prepare result is then cleared so later prepare calls
        // report consent as already given.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        ShadowVpnService.setPrepareResult(null)
        assertTrue(ConnectHome.until(VPNState.CONNECTED))
        assertEquals(OpenVpn.TYPE, VpnListener.vpnType)
        assertEquals(View.VISIBLE, b.vpnLogo.visibility)
        assertEquals(View.INVISIBLE, b.homeLottie.visibility)
        // The label changes to Working some time after CONNECTED, hence the wait.
        Host.run(1_500)
        assertEquals("Working", b.vpnTv.text.toString())

        // The notification shows the state, then the traffic.
        val nm = shadowOf(main.getSystemService(NotificationManager::class.java))
        // single() also checks that exactly one notification is shown.
        fun extra(key: String) = nm.allNotifications.single().extras.getCharSequence(key)?.toString()
        assertEquals("Connected", extra(Notification.EXTRA_TITLE))
        // The notification text changes from the state to the traffic figures, which begin with
        // the down arrow.
        assertTrue(Host.run(5_000) { extra(Notification.EXTRA_TEXT)?.startsWith("↓") == true })
        val services = generateSequence { shadowOf(main.application).nextStartedService }.toList()
        assertTrue(services.toString(), services.any { it.action == VpnStatusService.ACTION_START_SERVICE })

        // One report of the attempt: the OpenVPN plan's first port (UDP; an encrypted one where the
        // server has them), connected.
        assertTrue(Host.run(10_000) { ConnectHome.reports().isNotEmpty() })
        val report = ConnectHome.reports().single()
        val server = VpsManager.homeServer.value!!
        assertEquals(1, report["mode"].asInt)
        assertEquals(server.name, report["name"].asString)
        val port = report.getAsJsonArray("portList").single().asJsonObject
        assertEquals(0, port["connectStatus"].asInt)
        assertEquals(1, port["protocol"].asInt)
        // The report gives the port number without its protocol, so the udp: prefix is added back
        // before looking it up in the server's list.
        assertTrue("udp:${port["portNum"].asString}" in server.encryptPort.ifEmpty { server.udpPorts }.split(","))
        // Then the "finish" ad; closing it opens the report screen.
        ConnectHome.closeAd(main)
        Host.run(500)
        assertTrue(ReportActivity::class.java.name in ConnectHome.started(main))

        // Tapping the connected button asks to cancel; confirming disconnects, then again the
        // "finish" ad and the report screen.
        ConnectHome.tap(b.vpnLogo)
        Host.run(500)
        ConnectHome.press(home.childFragmentManager, "cancelConnecting", R.id.confirm)
        assertTrue(ConnectHome.until(VPNState.NOT_CONNECTED))
        assertEquals(View.INVISIBLE, b.vpnTv.visibility)
        assertEquals("Not connected", extra(Notification.EXTRA_TEXT))
        // The DISCONNECTING notification is built straight from the factory with the same context,
        // and its text is checked there.
        assertEquals("Disconnecting...", VpnManager.notificationFactory.create(main, VPNState.DISCONNECTING)
            .extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        Host.run(1_500)
        ConnectHome.closeAd(main)
        Host.run(500)
        assertTrue(ReportActivity::class.java.name in ConnectHome.started(main))
    }
}

@RunWith(HostRunner::class)
class ConnectLimitTest {
    @Test
    fun trafficAndTimeLimitsDisconnect() {
        val (_, home) = ConnectHome.open()
        ConnectHome.tap(home.binding.vpnLogo)
        assertTrue(ConnectHome.until(VPNState.CONNECTED))
        // Traffic over the limit: disconnected with a notice.
        ConfigManager.limitFlow = 1
        assertTrue(ConnectHome.until(VPNState.NOT_CONNECTED))
        assertEquals("used Max Flow", ShadowToast.getTextOfLatestToast())
        // Set back to 500 MiB so the traffic limit does not cut the next connect.
        ConfigManager.limitFlow = 500 * 1024 * 1024
        // The configured connect time used up: disconnected with a notice.
        Host.run(1_500)
        ConnectHome.tap(home.binding.vpnLogo)
        assertTrue(ConnectHome.until(VPNState.CONNECTED))
        Host.run(3_000)
        assertEquals(VPNState.CONNECTED, ConnectHome.state)
        // Moves the main looper's clock ahead by the whole configured connect time at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigManager.limitTime))
        assertTrue(ConnectHome.until(VPNState.NOT_CONNECTED))
        assertEquals("Reach Connect Time", ShadowToast.getTextOfLatestToast())
    }
}
