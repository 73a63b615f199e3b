/*
 * Checks that the main screen's bottom tabs and view pager follow each other and that a connection
 * attempt locks them. Once the home server has loaded, a tab click moves the pager and a pager
 * change moves the tab. The backend's endpoints are then taken down and the server's UDP ports are
 * held by silent local sockets. This keeps the connect in CONNECTING, when swiping is off and tab
 * clicks only toast. Once the attempt ends, the sockets close, the endpoints return and tabs
 * switch pages again.
 */
package com.valvofen.app

import androidx.core.content.edit
import com.dorrelor.vpncore.base.VPN
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.fragment.FunctionsFragment
import com.valvofen.app.ui.fragment.HomeFragment
import com.valvofen.app.ui.fragment.SettingFragment
import com.valvofen.app.ui.vm.MainViewModel
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(HostRunner::class)
class MainScreenTest {
    @Test
    fun pagesFollowTabsAndTabsLockWhileConnecting() {
        Host.start()
        // Same value the privacy screen stores on agree, so the main screen opens without the
        // first-use step.
        sp.edit { putBoolean("FIRST_USE_APP", false) }
        assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.run(1_000)
        val pager = main.binding.viewpage2
        val tabs = main.binding.navigation
        // The home page is the middle of three pages, index 1 in both pager and tabs.
        assertEquals(1, pager.currentItem)
        assertEquals(1, tabs.currentItemIndex)

        // Tab click -> page; page change -> tab. Each page is its fragment.
        tabs.getChildAt(0).performClick()
        Host.run(300)
        assertEquals(0, pager.currentItem)
        pager.currentItem = 2
        Host.run(300)
        assertEquals(2, tabs.currentItemIndex)
        val pages = main.supportFragmentManager.fragments
        assertTrue(pages.any { it is FunctionsFragment } && pages.any { it is SettingFragment })
        tabs.getChildAt(1).performClick()
        Host.run(300)
        assertEquals(1, pager.currentItem)

        // Connecting (the server's UDP ports stay silent, so it lasts): tabs only toast.
        Host.backend.setEndpointsUp(false)
        val server = VpsManager.homeServer.value!!
        // Each ports field is a comma list of entries; only those starting with udp: get a socket,
        // and dropping the 4-character prefix turns udp:4500 into port 4500.
        val silent = listOf(server.udpPorts, server.ikevPorts, server.encryptPort).flatMap { it.split(",") }
            .filter { it.startsWith("udp:") }.map {
                // Created unbound (null) so reuseAddress can be set before bind.
                DatagramSocket(null).apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), it.drop(4).toInt())) }
            }
        ShadowVpnService.setPrepareResult(null) // VPN consent given (Robolectric's default: not yet)
        val home = pages.filterIsInstance<HomeFragment>().single()
        home.binding.vpnLogo.performClick()
        assertTrue(Host.run(10_000) { MainViewModel.vpnStatue.value == VPN.VPNState.CONNECTING })
        assertFalse(pager.isUserInputEnabled)
        tabs.getChildAt(2).performClick()
        Host.run(200)
        assertEquals("please wait vpn connected", ShadowToast.getTextOfLatestToast())
        assertEquals(1, pager.currentItem)
        assertEquals(1, tabs.currentItemIndex)

        // The attempt ends (failure / 15 s timeout): tabs work again.
        assertTrue(Host.run(40_000) { MainViewModel.vpnStatue.value != VPN.VPNState.CONNECTING })
        // Closed only after the attempt ended, so the ports stay silent for its whole length.
        silent.forEach { it.close() }
        Host.backend.setEndpointsUp(true)
        assertTrue(pager.isUserInputEnabled)
        tabs.getChildAt(2).performClick()
        Host.run(300)
        assertEquals(2, pager.currentItem)
        assertEquals(2, tabs.currentItemIndex)
    }
}
