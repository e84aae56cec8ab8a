/*
 * Supplies the promo ViewPager's pages from an externally provided list of fragments, so the page
 * count always equals the list size. Page 0 is titled with the product string and every other page
 * with the terms string, both read through the activity that AppDelegate reports as current.
 */
package com.torberio.scoop.presentation.promo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate

class PromoAdapter(supportFragmentManager: FragmentManager) : FragmentPagerAdapter(supportFragmentManager) {

    private val fragments = mutableListOf<Fragment>()
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            AppDelegate.getCurrentActivity().getString(R.string.product)
        } else {
            AppDelegate.getCurrentActivity().getString(R.string.terms)
        }
    }

    fun setFragments(fragments: List<Fragment>) {
        // Appends rather than replaces and does not notify the pager, so PromoActivity fills the
        // list before setting the adapter on the ViewPager.
        this.fragments.addAll(fragments)
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
