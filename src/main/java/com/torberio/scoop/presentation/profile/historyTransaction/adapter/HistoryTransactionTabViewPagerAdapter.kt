package com.torberio.scoop.presentation.profile.historyTransaction.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class HistoryTransactionTabViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the instance stored in the list. The list order fixes each tab's position, and its
     * size fixes the tab count.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }


}
