/*
 * Supplies a ViewPager2 with a fixed list of pre-built fragments, returning the list's own
 * instance for each position, with the page count following the list size.
 */
package com.torberio.scoop.presentation.profile.subscription.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SubscriptionViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments : ArrayList<Fragment>,
    ) : FragmentStateAdapter(fm, lifecycle){
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
