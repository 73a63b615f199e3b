/*
 * Drives the server list opened from the home page's server row, with the main screen paused and
 * stopped underneath as on a device. openList and back move the two activities through their
 * lifecycles in device order. connectedTo waits for the CONNECTED state and the expected row text,
 * and, when a name is given, for a ConnectHome report naming that server. The test checks the
 * order of the groups, the second tab's notice and picking a group. It also checks refreshing
 * while connected and the Auto row.
 */
package com.valvofen.app

import android.widget.TextView
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN.VPNState
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.VpsActivity
import com.valvofen.app.ui.fragment.FreeVpsFragment
import com.valvofen.app.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(HostRunner::class)
class ServerListTest {
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var home: HomeFragment

    /** Taps the home page's server row and shows the server list it starts over the main screen. */
    private fun openList(): ActivityController<VpsActivity> {
        home.binding.homeServer.container.performClick()
        // Skips earlier started intents until the one for VpsActivity; first throws if none is
        // queued.
        val intent = generateSequence { shadowOf(main.get()).nextStartedActivity }
            .first { it.component?.className == VpsActivity::class.java.name }
        // Main is paused before the list is created and stopped after it is set up, the order
        // Android uses when one activity covers another.
        main.pause()
        return Robolectric.buildActivity(VpsActivity::class.java, intent).setup().also {
            main.stop()
            Host.run(1_000)
        }
    }

    /** The list finished itself: back to the main screen. */
    private fun back(list: ActivityController<VpsActivity>) {
        Host.run(500)
        assertTrue(list.get().isFinishing)
        list.pause()
        // The reverse order: the list pauses, main returns through restart and resume, then the
        // list is stopped and destroyed.
        main.restart().resume()
        list.stop().destroy()
    }

    private fun connectedTo(country: String, name: String? = null): Boolean =
        ConnectHome.until(VPNState.CONNECTED) && home.binding.homeServer.tvServer.text == country &&
            (name == null || Host.run(10_000) { ConnectHome.reports().any { it["name"].asString == name } })

    @Test
    fun groupsPickRefreshAutoAndNotice() {
        ConnectHome.open().let { main = it.first; home = it.second }

        // Groups by country, first the preferred countries (the others follow by their ping).
        var list = openList()
        // ViewPager2's fragment adapter tags page fragments "f" plus the item id, so f0 is the
        // first tab's list.
        val rows = (list.get().supportFragmentManager.findFragmentByTag("f0") as FreeVpsFragment).binding.freeRv
        assertTrue(Host.run(3_000) { rows.childCount == 4 })
        val titles = (0 until 4).map { rows.getChildAt(it).findViewById<TextView>(R.id.vps_tv_server).text.toString() }
        assertEquals(listOf("United States", "Japan"), titles.take(2))
        // take(2) and drop(2) cover all four rows; the last two are compared as a set, since their
        // order can vary.
        assertEquals(setOf("Germany", "United Kingdom"), titles.drop(2).toSet())

        // The second tab only shows a notice.
        list.get().binding.tabLayout.getChildAt(1).performClick()
        Host.run(300)
        val notice = list.get().supportFragmentManager.findFragmentByTag("notUse")!!
        assertEquals("The server is not allowed at this time.",
            notice.requireView().findViewById<TextView>(R.id.dialog_content).text.toString())
        ConnectHome.press(list.get().supportFragmentManager, "notUse", R.id.confirm)

        // Picking a group makes one of its servers the home server and connects to it.
        rows.getChildAt(1).performClick()
        back(list)
        assertTrue(connectedTo("JP", "JP-01"))

        // Refresh while connected: asks to disconnect, then reloads and selects Auto.
        list = openList()
        list.get().binding.includeAction.rightIv.performClick()
        Host.run(300)
        ConnectHome.press(list.get().supportFragmentManager, "DisconnectDiaLog", R.id.confirm)
        // Both must hold: Auto is the home server and the refresh indicator has stopped, so the
        // reload is over.
        assertTrue(Host.run(20_000) { VpsManager.homeServer.value?.shortCountry == "Auto" && !list.get().binding.swipeRefresh.isRefreshing })
        assertEquals(VPNState.NOT_CONNECTED, VpnListener.getCurVpnState())
        assertTrue(list.get().binding.includeTopServer.selectIv.isSelected)

        // The Auto row: a server of the fastest ones becomes home and is connected.
        list.get().binding.includeTopServer.root.performClick()
        back(list)
        assertTrue(connectedTo("Auto"))
    }
}
