/*
 * Makes connects fail on purpose by moving the home server's ports to local sockets.
 * ConnectFailTest points the OpenVPN ports at a port nothing listens on, so the IKEv2 plan
 * connects; it then takes every backend endpoint down so both plans fail. ConnectTimeoutTest
 * points every plan at a socket that takes datagrams and never answers, so the attempt stays
 * connecting until the 15 s timeout. Both tests start from ConnectHome.open and read the state
 * through ConnectHome.
 */
package com.valvofen.app

import android.os.Looper
import android.view.View
import com.dorrelor.ikev2.Ikev2
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN.VPNState
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.VpsActivity
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home server with its OpenVPN ports (encrypted ones too), and its IKEv2 ports if [ikev] is set, moved to [port]. */
private fun moveHomeServer(port: Int, ikev: Boolean) {
    // Every run of digits in encryptPort is replaced, so "udp:1194,tcp:443" with port 5000 becomes
    // "udp:5000,tcp:5000". The short wait lets observers of homeServer pick up the new value.
    val s = VpsManager.homeServer.value!!
    VpsManager.homeServer.value = s.copy(tcpPorts = "tcp:$port", udpPorts = "udp:$port", encryptPort = s.encryptPort.replace(Regex("\\d+"), "$port"),
        ikevPorts = if (ikev) "udp:$port" else s.ikevPorts)
    Host.run(500)
}

/**
 * Port 0 lets the system pick a free port; the socket stays bound until it is closed.
 */
private fun localUdp() = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))

@RunWith(HostRunner::class)
class ConnectFailTest {
    @Test
    fun openVpnDownConnectsIkev2ThenAllDownFails() {
        val (_, home) = ConnectHome.open()
        val b = home.binding
        // Nothing answers on the OpenVPN ports: the next plan, IKEv2, connects.
        moveHomeServer(localUdp().use { it.localPort }, ikev = false)
        ConnectHome.tap(b.vpnLogo)
        assertTrue(ConnectHome.until(VPNState.CONNECTED))
        assertEquals(Ikev2.TYPE, VpnListener.vpnType)
        // ... and stays connected past the 15 s connect timeout.
        Host.run(17_000)
        assertEquals(VPNState.CONNECTED, ConnectHome.state)
        assertEquals(VPNState.CONNECTED, VpnListener.getCurVpnState())
        ConnectHome.tap(b.vpnLogo)
        Host.run(500)
        ConnectHome.press(home.childFragmentManager, "cancelConnecting", R.id.confirm)
        assertTrue(ConnectHome.until(VPNState.NOT_CONNECTED))

        // Every endpoint down: both plans fail and the page shows the idle button again.
        Host.backend.setEndpointsUp(false)
        // try/finally brings the endpoints back up even if an assertion fails, so later tests are
        // not affected.
        try {
            ConnectHome.tap(b.vpnLogo)
            assertTrue(ConnectHome.until(VPNState.CONNECT_FAIL))
            assertEquals(View.VISIBLE, b.vpnLogo.visibility)
            assertEquals(View.INVISIBLE, b.homeLottie.visibility)
            assertEquals(View.INVISIBLE, b.vpnTv.visibility)
        } finally {
            Host.backend.setEndpointsUp(true)
        }
    }
}

@RunWith(HostRunner::class)
class ConnectTimeoutTest {
    @Test
    fun connectingAnimationStopDialogAndTimeout() {
        val (c, home) = ConnectHome.open()
        val main = c.get()
        val b = home.binding
        // The socket stays bound for the whole block, so datagrams are accepted but never
        // answered.
        localUdp().use { silent ->
            // Every plan's endpoint takes the datagram and never answers.
            moveHomeServer(silent.localPort, ikev = true)
            ConnectHome.tap(b.vpnLogo)
            assertTrue(ConnectHome.until(VPNState.CONNECTING, 3_000))
            assertEquals(View.VISIBLE, b.homeLottie.visibility)
            assertEquals("Connecting...", b.vpnTv.text.toString())
            // The server list is closed while connecting.
            b.homeServer.container.performClick()
            assertEquals("please wait vpn connected", ShadowToast.getTextOfLatestToast())
            // The tap must not have started the server list screen.
            assertFalse(VpsActivity::class.java.name in ConnectHome.started(main))
            // Tapping the animation offers to stop; "cancel" goes on connecting.
            ConnectHome.tap(b.homeLottie)
            Host.run(300)
            // Cancel closes the stop dialog and leaves the attempt running.
            ConnectHome.press(home.childFragmentManager, "stopConnect", R.id.cancel)
            Host.run(300)
            assertEquals(VPNState.CONNECTING, ConnectHome.state)
            // 15 s without an answer: given up, shown as failed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17))
            assertTrue("${ConnectHome.state}", ConnectHome.until(VPNState.CONNECT_FAIL, 3_000))
            assertEquals(View.INVISIBLE, b.homeLottie.visibility)
        }
    }
}
