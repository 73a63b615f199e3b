// Stand-in for com.angcyo.tablayout.DslTabLayout, not the real library: a horizontal
// LinearLayout whose children are the tabs; exactly one child is selected at a time.
package com.angcyo.tablayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val tabLayoutConfig = DslTabLayoutConfig()

    /** Index of the selected child, -1 while none is selected. */
    var currentItemIndex: Int = -1
        private set

    /** Told of every applied selection change (used by ViewPager2Delegate). */
    internal var onSelectedIndexChanged: ((index: Int, fromUser: Boolean) -> Unit)? = null

    /** The delegate currently joined to this layout (replaced on a new install). */
    internal var viewPagerDelegate: ViewPager2Delegate? = null

    init {
        orientation = HORIZONTAL
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), fromUser = true) }
        if (currentItemIndex < 0) {
            // Initial selection of tab 0 runs after the current code block, so a config set
            // right after adding the tabs still gets the callback.
            Handler(Looper.getMainLooper()).post {
                if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0, fromUser = false)
            }
        }
    }

    /** Selects the tab at [index]; does nothing if it is already selected or out of range. */
    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount || index == currentItemIndex) return
        val itemView = getChildAt(index)
        if (tabLayoutConfig.onSelectItemView(itemView, index, true, fromUser)) return
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        onSelectedIndexChanged?.invoke(index, fromUser)
    }
}
