/*
 * Opens the main screen through the splash, switches to the first navigation tab and checks that
 * its banner slot holds an AdView. For each of the game, optimize and speed rows it taps the row's
 * button and expects an AdActivity start first. It then finishes and destroys that ad screen, and
 * expects the row's own activity as the next start from the main screen.
 */
package com.valvofen.app

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.valvofen.app.ui.activity.GameActivity
import com.valvofen.app.ui.activity.OptimizeActivity
import com.valvofen.app.ui.activity.SpeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The functions page's buttons go through the "finish" ad to their screens; the banner shows. */
@RunWith(HostRunner::class)
class FunctionsTest {
    @Test
    fun buttonsGoThroughTheFinishAdAndTheBannerShows() {
        val main = mainFromSplash()
        // Child 0 of the navigation bar is the functions tab; the 2 s run gives the banner time to
        // be added.
        main.findViewById<ViewGroup>(R.id.navigation).getChildAt(0).performClick()
        Host.run(2000)

        assertTrue(main.findViewById<ViewGroup>(R.id.ad_layot).getChildAt(0) is AdView)
        for ((row, screen) in listOf(R.id.game to GameActivity::class, R.id.optimize to OptimizeActivity::class, R.id.speedtest to SpeedActivity::class)) {
            main.findViewById<View>(row).findViewById<View>(R.id.btn).performClick()
            Host.run(1000)
            val ad = shadowOf(main).nextStartedActivity
            assertEquals(AdActivity::class.java.name, ad.component!!.className)
            // The user closes the ad; then the chosen screen opens.
            val adScreen = Robolectric.buildActivity(AdActivity::class.java, ad).setup()
            adScreen.get().finish()
            // After finish, the ad activity is walked through pause, stop and destroy so its
            // lifecycle ends as on a device before the next start is checked.
            adScreen.pause().stop().destroy()
            Host.run(1000)
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }
}
