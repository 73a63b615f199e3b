/*
 * Gives ViewPager2 three pages and builds a new fragment for each position it asks for. Position 0
 * is FunctionsFragment, 1 is HomeFragment, and any other position is SettingFragment.
 */
package com.valvofen.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvofen.app.ui.fragment.FunctionsFragment
import com.valvofen.app.ui.fragment.HomeFragment
import com.valvofen.app.ui.fragment.SettingFragment

/**
 * The main screen's pages, in the order of the navigation tabs; page 1 is the home page.
 */
class HomeVpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Must match the branches below; a larger count would show SettingFragment on every extra
     * page.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FunctionsFragment()
        1 -> HomeFragment()
        else -> SettingFragment()
    }
}
