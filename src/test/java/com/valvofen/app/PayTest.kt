/*
 * Checks the purchase screen's banner and price tabs. Each banner page is selected in turn, and
 * the image in its bound view holder must come from the background mipmap. Then, for each selected
 * tab, the middle tab's two texts and its strike-through flag are checked.
 */
package com.valvofen.app

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvofen.app.ui.activity.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class PayTest {
    @Test
    fun bannerShowsTwoPagesAndPriceTabsChangeTheMiddleTab() {
        Host.start()
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        Host.run(300)

        // Banner: two pages, each the background picture.
        val pager = pay.binding.bannerView.viewPager
        assertEquals(2, pager.adapter!!.itemCount)
        for (page in 0..1) {
            pager.currentItem = page
            Host.run(300)
            // Child 0 of a ViewPager2 is its internal RecyclerView; the holder for a page is only
            // there after the 300 ms run has laid it out.
            val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!
            val image = holder.itemView.findViewById<ImageView>(R.id.banner_image)
            assertEquals(R.mipmap.pic_background, shadowOf(image.drawable).createdFromResId)
        }

        // Price tabs: the middle tab shows the yearly offer when selected, else the struck-out price.
        val tabs = pay.binding.tablayout
        assertEquals(3, tabs.childCount)
        val old = tabs.getChildAt(1).findViewById<TextView>(R.id.tv2)
        val price = tabs.getChildAt(1).findViewById<TextView>(R.id.tv3)
        fun check(selected: Int, oldText: Int, priceText: Int, struck: Boolean) {
            assertEquals(selected, tabs.currentItemIndex)
            assertEquals(pay.getString(oldText), old.text.toString())
            assertEquals(pay.getString(priceText), price.text.toString())
            // Tested as a bit, because the paint can carry other flags besides strike-through.
            assertEquals(struck, old.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        }
        // Worked case: with tab 0 selected, the middle tab shows Year70 struck above Year35;
        // selecting it shows Year35 unstruck above Moth2_99, and tab 2 restores the first form.
        check(0, R.string.Year70, R.string.Year35, true)
        tabs.getChildAt(1).performClick()
        check(1, R.string.Year35, R.string.Moth2_99, false)
        tabs.getChildAt(2).performClick()
        check(2, R.string.Year70, R.string.Year35, true)
    }
}
