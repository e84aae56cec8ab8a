/*
 * Supplies a ViewPager2 with a fixed list of fragments, one page per entry in list order,
 * returning the listed instances from createFragment rather than building new ones.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReaderTabViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }


}
