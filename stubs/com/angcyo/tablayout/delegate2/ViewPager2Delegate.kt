// Stand-in for com.angcyo.tablayout.delegate2.ViewPager2Delegate, not the real library:
// keeps a ViewPager2 page and a DslTabLayout tab in step both ways.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate private constructor(
    private val viewPager: ViewPager2,
    private val dslTabLayout: DslTabLayout
) {
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            dslTabLayout.setCurrentItem(position, fromUser = false)
        }
    }

    private fun attach() {
        viewPager.registerOnPageChangeCallback(pageCallback)
        dslTabLayout.onSelectedIndexChanged = { index, _ ->
            if (viewPager.currentItem != index) viewPager.currentItem = index
        }
        dslTabLayout.setCurrentItem(viewPager.currentItem, fromUser = false)
    }

    private fun detach() {
        viewPager.unregisterOnPageChangeCallback(pageCallback)
    }

    companion object {
        fun install(viewPager: ViewPager2, dslTabLayout: DslTabLayout?) {
            if (dslTabLayout == null) return
            dslTabLayout.viewPagerDelegate?.detach()
            val delegate = ViewPager2Delegate(viewPager, dslTabLayout)
            dslTabLayout.viewPagerDelegate = delegate
            delegate.attach()
        }
    }
}
