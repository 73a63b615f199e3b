/*
 * Checks what happens when the app goes to the background and comes back, and that the main screen
 * schedules a periodic server refresh. The test reads the refresh interval from WorkManager's own
 * database. It then makes the first OpenVPN UDP port silent so that a connect stays in CONNECTING,
 * stops the main activity and expects the attempt to be cancelled. Resuming the main activity
 * starts the splash again, while resuming the splash itself starts nothing;
 * AppStatuListener.isBackground follows each stop and resume. tearDown closes the silent socket
 * and brings the backend's endpoints back up for later tests.
 */
package com.valvofen.app

import android.view.View
import androidx.core.content.edit
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.SplashActivity
import com.valvofen.app.ui.provider.VpsRootNode
import com.valvofen.app.work.refreshVpsWork
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** Background / foreground, and the periodic server refresh. */
@RunWith(HostRunner::class)
class BackgroundTest {
    /**
     * Holds the port that must not answer; it is kept in a field so tearDown can close it even if
     * an assertion fails.
     */
    private var silent: DatagramSocket? = null

    @After
    fun tearDown() {
        silent?.close()
        Host.backend.setEndpointsUp(true)
    }

    /** A UDP port that never answers (the endpoint's socket is released shortly after down()). */
    private fun silentUdp(port: Int): DatagramSocket {
        // Binding fails while the endpoint still holds the port, so this retries up to 50 times,
        // 20 ms apart (about a second); the final bind lets its exception surface.
        repeat(50) { runCatching { return DatagramSocket(port, InetAddress.getLoopbackAddress()) }; Thread.sleep(20) }
        return DatagramSocket(port, InetAddress.getLoopbackAddress())
    }

    @Test
    fun backgroundCancelsConnectingAndReturnOpensSplash() {
        Host.start()
        sp.edit { putBoolean("FIRST_USE_APP", false) }
        ShadowVpnService.setPrepareResult(null) // the user's VPN consent
        assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null && VpsManager.loadFinish })
        val servers = VpsManager.vpsFreeNodeData.flatMap { (it as VpsRootNode).childServer }
        // -1 marks a server as not measured, so the check below proves the refresh run pinged
        // every server again.
        servers.forEach { it.ping = -1f }

        // The main screen enqueues the 30-minute refresh, whose run pings the servers again.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() fails if the tag has no work or more than one, so the main screen must enqueue
        // exactly one refresh.
        val work = WorkManager.getInstance(Host.app).getWorkInfosByTag(refreshVpsWork::class.java.name).get().single()
        var interval = 0L // WorkManager's database is read off the main thread
        // join() waits for the reading thread so interval is set before the assertion; 30 * 60_000
        // ms is 30 minutes.
        thread { interval = WorkManagerImpl.getInstance(Host.app).workDatabase.workSpecDao().getWorkSpec(work.id.toString()).intervalDuration }.join()
        assertEquals(30 * 60_000L, interval)
        // Every server measured again, whatever this machine's ping answers (1000 where there is none).
        assertTrue(Host.run(10_000) { servers.all { it.ping != -1f } })

        // Leaving while connecting (the first UDP port, an encrypted one where the server has
        // them, stays silent) cancels the attempt.
        Host.backend.setEndpointsUp(false)
        val server = VpsManager.homeServer.value!!
        // Ports are comma-separated entries such as udp:<n>. The first udp entry, taken from
        // encryptPort unless it is empty, has its four-character prefix dropped to give the port
        // number.
        silent = silentUdp(server.encryptPort.ifEmpty { server.udpPorts }.split(",").first { it.startsWith("udp:") }.drop(4).toInt())
        assertTrue(Host.run(10_000) { main.get().findViewById<View>(R.id.vpn_logo) != null })
        main.get().findViewById<View>(R.id.vpn_logo).performClick()
        assertTrue(Host.run(3_000) { VpnListener.getCurVpnState() == VPN.VPNState.CONNECTING })
        main.pause().stop()
        assertTrue(AppStatuListener.isBackground)
        // Stopping the main activity while connecting must bring the VPN back to NOT_CONNECTED
        // within two seconds.
        assertTrue(Host.run(2_000) { VpnListener.getCurVpnState() == VPN.VPNState.NOT_CONNECTED })

        // Back to the foreground: the splash opens again; back on the splash itself: nothing more.
        main.restart().resume()
        assertFalse(AppStatuListener.isBackground)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        main.pause().stop()
        splash.pause().stop()
        assertTrue(AppStatuListener.isBackground)
        splash.restart().resume()
        // Null means no activity was started, so returning to the splash does not open another
        // splash.
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
    }
}
