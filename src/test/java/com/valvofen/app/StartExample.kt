/*
 * Walks the app's start-up path one screen at a time: start() finds the launcher activity, and
 * each loop pass taps through the privacy screen if shown, waits for the screen to start another,
 * and launches that intent. launch() builds an activity through setup() and hands it to show(),
 * which prints the visible texts gathered by texts() and draws the window into a PNG. The shot
 * counter is shared by every show() call, so the pictures are numbered in the order the screens
 * appeared.
 */
package com.valvofen.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.PrivacyActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would (README: `mvn -B test -Dtest=StartExample`): the launcher
 * activity from the manifest, then whatever each screen starts, with the main looper and its
 * clock running, until the main screen. Prints each screen's visible texts and writes a PNG of it
 * to target/screens/.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    /**
     * Numbers the pictures so file names sort in screen order; with %02d the order holds up to 99
     * screens.
     */
    private var shot = 0

    @Test
    fun start() {
        val app = Host.start()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The first activity that answers MAIN/LAUNCHER in this package; first() throws if the
        // manifest declares none.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var activity = launch(launcher.setClassName(info.packageName, info.name))
        while (activity !is MainActivity) {
            // The one thing a user does on the way: agree to the privacy terms.
            if (activity is PrivacyActivity) activity.findViewById<View>(R.id.privacy_btn).performClick()
            // Fails with the screen's name when nothing is started within the wait, so a screen
            // that stalls ends the test instead of looping forever.
            check(Host.run(60_000) { shadowOf(activity).peekNextStartedActivity() != null }) {
                "${activity.javaClass.simpleName} went nowhere"
            }
            // nextStartedActivity removes the intent that peek only looked at, so each started
            // screen is launched exactly once.
            activity = launch(shadowOf(activity).nextStartedActivity)
        }
        Host.run(3_000)
        show(activity)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Its first frame, drawn with the window's insets, as the user sees it.
        return Robolectric.buildActivity(type, intent).setup().get().also { Host.run(100); show(it) }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        if (root.width == 0) { // a screen that finished at once is no longer laid out
            val metrics = activity.resources.displayMetrics
            root.measure(exactly(metrics.widthPixels), exactly(metrics.heightPixels))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The running counter gives names such as 03-MainActivity.png for the third picture; the
        // path is relative to the working directory.
        val file = File("target/screens/%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: $file)")
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Collects non-blank texts depth-first in child order; a view that is not shown is skipped
     * along with all its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
