/*
 * Feeds a fixed list of fragments to a ViewPager: each position returns the fragment at that
 * index, and the page count equals the list size.
 */
package com.torsatra.function.ownerchild.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * description:预约时间ViewPager适配器
 */
class AppointmentTimeViewPageAdapter(fragmentManager: FragmentManager, val data: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return data[position]
    }
    override fun getCount(): Int {
        return data.size
    }
}
