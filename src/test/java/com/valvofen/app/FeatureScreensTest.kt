/*
 * Drives the speed, optimize and game screens on Robolectric's clock and checks where each one
 * ends. The speed screen runs just under ten seconds without starting anything. It is then run
 * until it starts the report with its boolean "flag" extra set, and it finishes itself. The
 * optimize and game screens keep their finish view hidden until about ten seconds have passed.
 * Then they show it, start the main screen and leave MainActivity.doAnimiFinish true.
 */
package com.valvofen.app

import android.app.Activity
import androidx.core.view.isVisible
import com.valvofen.app.ui.activity.GameActivity
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.OptimizeActivity
import com.valvofen.app.ui.activity.ReportActivity
import com.valvofen.app.ui.activity.SpeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class FeatureScreensTest {
    /**
     * Peeks without taking the intent, so a later nextStartedActivity still returns it.
     */
    private fun started(a: Activity) = shadowOf(a).peekNextStartedActivity()

    @Test
    fun speedEndsOnReportOptimizeAndGameReturnHome() {
        Host.start()
        // Speed test: ten readings, one a second, then the report in its speed-test form.
        val speed = Robolectric.buildActivity(SpeedActivity::class.java).setup().get()
        // Stops half a second short of ten seconds, so the report must not have started yet; the
        // next 1.5 s window covers the hand-off.
        Host.run(9_500)
        assertTrue(speed.binding.speedTv.text.endsWith(" kb/s"))
        assertNull(started(speed))
        assertTrue(Host.run(1_500) { started(speed) != null })
        val report = shadowOf(speed).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        assertTrue(report.getBooleanExtra("flag", false))
        assertTrue(speed.isFinishing)

        // Optimize and game: 10 s of animation, then "finished" and back to the main screen.
        for (type in listOf(OptimizeActivity::class.java, GameActivity::class.java)) {
            // Reset before each screen, so the final check proves this screen set the flag, not
            // the previous pass.
            MainActivity.doAnimiFinish.value = false
            val screen = Robolectric.buildActivity(type).setup().get()
            val done = if (screen is OptimizeActivity) screen.binding.finish else (screen as GameActivity).binding.finish
            Host.run(9_900)
            assertFalse(done.isVisible)
            assertNull(started(screen))
            assertTrue(Host.run(700) { started(screen) != null })
            assertTrue(done.isVisible)
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertEquals(true, MainActivity.doAnimiFinish.value)
        }
    }
}
