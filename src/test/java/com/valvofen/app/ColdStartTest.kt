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

/** Job 1: first run splash -> privacy -> splash -> main; config and servers from the backend. */
@RunWith(HostRunner::class)
class ColdStartTest {
    @Test
    fun firstRunGoesThroughPrivacyToMain() {
        Host.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = Host.next(splash, PrivacyActivity::class.java)
        assertTrue(splash.isFinishing)
        privacy.findViewById<View>(R.id.privacy_btn).performClick()
        assertFalse(sp.getBoolean("FIRST_USE_APP", true))
        val splash2 = Host.next(privacy, SplashActivity::class.java)
        val t0 = SystemClock.uptimeMillis()

        // Config from the backend: applied, and cached for the next start.
        assertTrue(Host.run(30_000) { Host.app.getFileStreamPath("config_file.txt").exists() })
        val backend = Gson().fromJson(File("stubs/backend/data/config.json").readText(), ConfigData::class.java)
        val data = ConfigManager.configData.data // ad units carry their load time: compare ids
        assertEquals(backend.copy(adList = listOf()), data.copy(adList = listOf()))
        assertEquals(backend.adList.map { it.unitList.map { u -> u.id } }, data.adList.map { it.unitList.map { u -> u.id } })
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
        assertEquals(setOf("DE", "GB"), groups.drop(2).map { it.shortCountry }.toSet())
        assertEquals(setOf("US-01", "US-02"), groups[0].childServer.map { it.name }.toSet())
        assertEquals(groups[0].childServer[0].name, VpsManager.homeServer.value!!.name)

        // Splash: once the pool holds a native and a full-screen ad it skips its WAIT_TIME wait and asks
        // for the "start" ad; the pooled "finish" interstitial (not Facebook-mediated) is kept, so
        // the main screen opens without an ad on this first run.
        assertTrue(Host.run(30_000) { shadowOf(splash2).peekNextStartedActivity() != null })
        assertTrue(SystemClock.uptimeMillis() - t0 < sp.getInt("WAIT_TIME", 0) * 1000L)
        assertTrue(AdFactory.startFlag.containsAll(listOf("native", "finish")))
        assertEquals(listOf("unit-finish-1"), BaseAdFactory.fullPool.map { it.adId })
        Host.next(splash2, MainActivity::class.java)
        assertTrue(splash2.isFinishing)
    }
}
