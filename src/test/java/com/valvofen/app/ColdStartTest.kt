/*
 * Follows the very first run. The splash starts the privacy screen and finishes; accepting privacy
 * clears FIRST_USE_APP and starts the splash again, and that splash goes on to the main screen.
 * Along the way the test compares what ConfigManager and the preferences hold against the
 * backend's config.json. It also checks that VpsManager puts the BEST_COUNTRYS groups first and
 * picks a home server, and that raising AdFactory.adSpeedFlag cuts the splash's WAIT_TIME wait
 * short. t0 is taken when the second splash starts so that this wait can be measured.
 */
package com.valvofen.app

import android.os.SystemClock
import android.view.View
import com.valvofen.app.ad.base.BaseAdFactory
import com.valvofen.app.ad.factory.AdFactory
import com.google.gson.Gson
import com.valvofen.app.entity.ConfigData
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.PrivacyActivity
import com.valvofen.app.ui.activity.SplashActivity
import com.valvofen.app.ui.provider.VpsRootNode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** First run: splash -> privacy -> splash -> main; config and servers from the backend. */
@RunWith(HostRunner::class)
class ColdStartTest {
    @Test
    fun firstRunGoesThroughPrivacyToMain() {
        Host.start()
        val first = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = first.get()
        val privacy = Host.next(splash, PrivacyActivity::class.java)
        assertTrue(splash.isFinishing)
        first.destroy() // finished in onCreate: Android destroys it without showing it
        privacy.findViewById<View>(R.id.privacy_btn).performClick()
        // The default of true makes this check fail unless the button stored false.
        assertFalse(sp.getBoolean("FIRST_USE_APP", true))
        val splash2 = Host.next(privacy, SplashActivity::class.java)
        val t0 = SystemClock.uptimeMillis()

        // Config from the backend: applied, and cached for the next start.
        assertTrue(Host.run(30_000) { Host.app.getFileStreamPath("config_file.txt").exists() })
        val backend = Gson().fromJson(File("stubs/backend/data/config.json").readText(), ConfigData::class.java)
        val data = ConfigManager.configData.data // ad units carry their load time: compare ids
        // adList is blanked on both sides so every other config field must match; the ad units are
        // compared by id on the next line.
        assertEquals(backend.copy(adList = listOf()), data.copy(adList = listOf()))
        assertEquals(backend.adList.map { it.unitList.map { u -> u.id } }, data.adList.map { it.unitList.map { u -> u.id } })
        // refreshnowTime and limitnowTime are in minutes while the manager keeps milliseconds, so
        // a value of 30 becomes 1_800_000.
        assertEquals(backend.refreshnowTime * 60_000L, ConfigManager.refreshTime)
        assertEquals(backend.limitnowTime * 60_000L, ConfigManager.limitTime)
        assertEquals(backend.planList, ConfigManager.connectPlan)
        assertEquals(backend.bestCountry, sp.getString("BEST_COUNTRYS", null))
        assertEquals(backend.loadingtime, sp.getInt("WAIT_TIME", 0))

        // Server list: grouped by country, BEST_COUNTRYS (US,JP) first, then the others by their
        // ping; the home server is the first of the first group.
        assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null && VpsManager.loadFinish })
        val groups = VpsManager.vpsFreeNodeData.map { it as VpsRootNode }
        assertEquals(listOf("US", "JP"), groups.take(2).map { it.shortCountry })
        // The groups after the best countries are ordered by ping, which depends on this machine,
        // so only their set is checked.
        assertEquals(setOf("DE", "GB"), groups.drop(2).map { it.shortCountry }.toSet())
        assertEquals(setOf("US-01", "US-02"), groups[0].childServer.map { it.name }.toSet())
        // The home server is the first child of the first group.
        assertEquals(groups[0].childServer[0].name, VpsManager.homeServer.value!!.name)

        // Splash: once the pool holds a native and a full-screen ad, an ad load that raises the speed
        // flag while the intro runs makes it skip its WAIT_TIME wait and ask for the "start" ad; the
        // pooled "finish" interstitial (not Facebook-mediated) is kept, so the main screen opens
        // without an ad on this first run, once, however often the flag is raised.
        assertTrue(Host.run(30_000) { AdFactory.startFlag.containsAll(listOf("native", "finish")) && splash2.binding.lottieView.isAnimating })
        AdFactory.adSpeedFlag.value = true
        // The flag is raised twice, and the splash must still start the main screen only once.
        AdFactory.adSpeedFlag.value = true
        assertTrue(Host.run(30_000) { shadowOf(splash2).peekNextStartedActivity() != null })
        // The main screen came up before WAIT_TIME seconds had passed since the second splash
        // started.
        assertTrue(SystemClock.uptimeMillis() - t0 < sp.getInt("WAIT_TIME", 0) * 1000L)
        // Only the finish interstitial is left in the full-screen pool, so it was not used on the
        // way to main.
        assertEquals(listOf("unit-finish-1"), BaseAdFactory.fullPool.map { it.adId })
        // Drains every started activity, so the next check proves MainActivity was started exactly
        // once and nothing else was.
        val started = generateSequence { shadowOf(splash2).nextStartedActivity }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started.map { it.component?.className })
        Robolectric.buildActivity(MainActivity::class.java, started[0]).setup()
        assertTrue(splash2.isFinishing)
    }
}
