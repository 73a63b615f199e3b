/*
 * Runs the app under HostRunner and waits for its own config. It then empties both ad pools and
 * reinitialises AdFactory with a test map and click limit. Listeners append every AdInfo, or null,
 * that AdFactory passes back, and the tests check those lists, both pools and each unit's adObj. A
 * third test checks that RoundedCornerLayout's corner cut follows its latest size.
 */
package com.valvofen.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.edit
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.valvofen.app.ad.base.BaseAdFactory.Companion.fullPool
import com.valvofen.app.ad.base.BaseAdFactory.Companion.noFullPool
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.ad.listener.InterListener
import com.valvofen.app.ad.listener.SmallListener
import com.valvofen.app.ad.sub.NavAd
import com.valvofen.app.entity.Ad
import com.valvofen.app.entity.AdInfo
import com.valvofen.app.ext.sp
import com.valvofen.app.ui.view.RoundedCornerLayout
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** AdFactory's pool rules, driven directly with a config map and listeners. */
@RunWith(HostRunner::class)
class AdRulesTest {
    private val inter = mutableListOf<AdInfo?>()
    private val small = mutableListOf<AdInfo?>()

    /**
     * unit builds one AdInfo. place wraps it as the only unit of an Ad for that place, enabled
     * unless on is false. pooled lists one place's AdInfos across both pools.
     */
    private fun unit(id: String, type: String, value: Int, place: String) = AdInfo(id, 1, type, value, place, 0)
    private fun place(p: String, u: AdInfo, on: Boolean = true) = p to Ad(on, p, listOf(u))
    private fun pooled(place: String) = (fullPool + noFullPool).filter { it.place == place }

    private fun start(map: Map<String, Ad>, limit: Int) {
        Host.start()
        // The app applies its own config (asset, then backend) first; the test's map comes after.
        assertTrue(Host.run(30_000) { File(Host.app.filesDir, "config_file.txt").exists() })
        // Cleared after the app's own loads, so those loads cannot affect the assertions.
        fullPool.clear()
        noFullPool.clear()
        AdFactory.init(map, limit)
        AdFactory.setInterListener(object : InterListener {
            override fun InterLoadFinish(adInfo: AdInfo?) { inter += adInfo }
        })
        AdFactory.setSmallListener(object : SmallListener {
            override fun showSmall(adInfo: AdInfo?) { small += adInfo }
        })
    }

    @Test
    fun fullScreenPool() {
        val bad = unit("", "int", 1, "finish")
        start(mapOf(place("finish", bad)), 3)
        // An empty unit id fails to load: the caller got null, nothing pooled, the place can load again.
        AdFactory.getAdFromPool("finish")
        Host.run(1000)
        assertEquals(listOf(null), inter)
        assertTrue(fullPool.isEmpty())
        assertEquals(false, AdFactory.adLoadStatus["finish"])

        val f = unit("u-f", "int", 3, "finish")
        val s = unit("u-s", "start", 2, "start")
        val a = unit("u-a", "start", 1, "a")
        val b = unit("u-b", "start", 5, "b")
        // Reinitialising swaps the config without clearing the lists, so the earlier null stays
        // first in inter.
        AdFactory.init(mapOf(place("finish", f), place("start", s), place("a", a), place("b", b)), 3)
        // Empty pool: null at once, the load fills the pool for the next call.
        AdFactory.getAdFromPool("finish")
        assertNull(inter.last())
        Host.run(1000)
        assertTrue(f.adObj is InterstitialAd)
        // "start" does not take a non-facebook interstitial; it stays pooled.
        AdFactory.getAdFromPool("start")
        assertNull(inter.last())
        assertEquals(listOf(f), pooled("finish"))

        // Pools start's own ad plus two other places' app-open ads: b is worth 5 and a is worth 1.
        AdFactory.load("start", "b", "a")
        Host.run(1000)
        // Same place first, then the highest value among other places' app-open ads.
        AdFactory.getAdFromPool("start")
        assertSame(s, inter.last())
        AdFactory.getAdFromPool("start")
        assertSame(b, inter.last())
        assertTrue(b.adObj is AppOpenAd)
        // The served s and b have left the pool, while f (value 3) and a (value 1) remain.
        assertEquals(listOf(f, a), fullPool.sortedBy { -it.value })

        // A served finish ad leaves the pool and a fresh one is preloaded.
        val first = f.adObj
        AdFactory.getAdFromPool("finish")
        assertSame(f, inter.last())
        Host.run(1000)
        assertNotSame(first, f.adObj)
        assertEquals(listOf(f), pooled("finish"))

        // Pooled ads expire after the hour.
        AdFactory.checkAdPool()
        assertEquals(listOf(a), pooled("a"))
        val kept = f.adObj
        // Lowering time on a and f makes the next check treat both as expired. a leaves the pool,
        // and finish gets a new ad object.
        a.time--
        f.time--
        AdFactory.checkAdPool()
        Host.run(1000)
        assertTrue(pooled("a").isEmpty())
        assertNotSame(kept, f.adObj)
    }

    @Test
    fun smallPoolAndClickLimit() {
        val n = unit("u-n", "nav", 1, "native")
        val r = unit("u-r", "nav", 1, "report")
        val map = mapOf(place("native", n), place("report", r), place("banner", unit("u-b", "ban", 1, "banner"), on = false))
        // The limit 2 is the click count at which native loads stop, as the checks below show.
        start(map, 2)
        AdFactory.load("report")
        Host.run(1000)
        // "native" without its own ad takes the pooled report nav ad; its own shows when loaded.
        AdFactory.getAdFromPool("native")
        assertEquals(listOf(r), small)
        Host.run(1000)
        assertEquals(listOf(r, n), small)
        // The disabled banner loads nothing and takes no nav ad.
        assertEquals(2, noFullPool.size)
        AdFactory.getAdFromPool("banner")
        Host.run(1000)
        assertNull(small.last())
        assertTrue(pooled("banner").isEmpty())

        // Fills a FrameLayout with native's ad through NavAd.fillNavAd and clicks its first child,
        // which counts as one ad click.
        fun click() {
            val box = FrameLayout(Host.app)
            NavAd.fillNavAd(Host.app, n.adObj as NativeAd, box)
            box.getChildAt(0).performClick()
        }
        fun nativeServed(): Boolean {
            // Emptying the pool forces a new native load, so the result shows whether loading is
            // still allowed.
            noFullPool.clear()
            AdFactory.getAdFromPool("native")
            Host.run(1000)
            return small.last()?.adObj is NativeAd
        }
        // Native loads stop at the second click (limit 2) and stay off through a config refresh.
        click()
        assertTrue(nativeServed())
        click()
        assertFalse(nativeServed())
        AdFactory.init(map, 2)
        assertFalse(nativeServed())
        // The day starts at local midnight: a limit reached then still holds through a refresh; one
        // reached the moment before is lifted by it.
        val now = System.currentTimeMillis()
        // Example: at 10:00 UTC with a +8 h offset, now + 8 h modulo a day is 18 h. now minus 18 h
        // is 16:00 UTC the day before, which is local midnight.
        val midnight = now - (now + TimeZone.getDefault().rawOffset) % 86_400_000L
        // AdFactory.init reads this preference to decide whether the day's limit still applies, as
        // the two outcomes below show.
        sp.edit { putLong("AD_CLICK_LAST_TIME", midnight) }
        AdFactory.init(map, 2)
        assertFalse(nativeServed())
        // One millisecond earlier falls on the previous day, so the refresh starts a new day's
        // count and native loads resume.
        sp.edit { putLong("AD_CLICK_LAST_TIME", midnight - 1) }
        AdFactory.init(map, 2)
        assertTrue(nativeServed())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun adFrameCutsTheCornersOfItsCurrentSize() {
        val frame = RoundedCornerLayout(Host.app)
        frame.addView(View(Host.app).apply { setBackgroundColor(Color.BLUE) })
        // Measures and lays out the frame at exactly size by size, then renders it into a new ARGB
        // bitmap.
        fun draw(size: Int): Bitmap {
            val exactly = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            frame.measure(exactly, exactly)
            frame.layout(0, 0, size, size)
            return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it)) }
        }
        draw(100)
        val resized = draw(200)
        // The bottom-right pixel of the 200 px frame is transparent, so the cut follows the new
        // size.
        assertEquals(0, Color.alpha(resized.getPixel(199, 199)))
        assertEquals(Color.BLUE, resized.getPixel(100, 100))
        // (99, 99), the old bottom-right corner, is blue, so no cut from the 100 px size is left
        // behind.
        assertEquals(Color.BLUE, resized.getPixel(99, 99))
    }
}
