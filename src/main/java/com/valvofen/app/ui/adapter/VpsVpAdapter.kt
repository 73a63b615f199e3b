/*
 * Two ViewPager2 pages: position 0 builds a new FreeVpsFragment and any other position a new
 * FastVpsFragment. FragmentStateAdapter keeps and restores their state.
 */
package com.valvofen.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvofen.app.ui.fragment.FastVpsFragment
import com.valvofen.app.ui.fragment.FreeVpsFragment

/**
 * The server screen's pages: the free servers, then the fast ones.
 */
class VpsVpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) FreeVpsFragment() else FastVpsFragment()
}
