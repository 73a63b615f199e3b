package com.valvofen.app

import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.PrivacyActivity
import com.valvofen.app.ui.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class ColdStartTest {
    @Test
    fun firstRunGoesThroughPrivacyToMain() {
        Host.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = Host.next(splash, PrivacyActivity::class.java)
        privacy.findViewById<android.view.View>(R.id.privacy_btn).performClick()
        val splash2 = Host.next(privacy, SplashActivity::class.java)
        assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null })
        println("home server: " + VpsManager.homeServer.value)
        Host.run(20_000) { org.robolectric.Shadows.shadowOf(splash2).peekNextStartedActivity() != null }
        val main = Host.next(splash2, MainActivity::class.java)
        Host.run(3000)
        println("config extra=" + ConfigManager.extra)
    }
}
