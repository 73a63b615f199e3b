// Stand-in for com.zhpan.bannerview.BannerViewPager, not the real library:
// a FrameLayout holding a ViewPager2 that shows one page per item. No auto-play.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

open class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val viewPager = ViewPager2(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null

    init {
        addView(
            viewPager,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /** Accepted for call compatibility; nothing is started, so nothing needs stopping. */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> = this

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    /** Attaches the adapter to the pager. */
    fun create(): BannerViewPager<T> {
        viewPager.adapter = bannerAdapter
        return this
    }

    fun refreshData(list: List<T>) {
        bannerAdapter?.setData(list)
    }
}
