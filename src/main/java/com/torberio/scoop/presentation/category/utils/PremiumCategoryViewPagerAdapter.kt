/*
 * Supplies the three pages of a ViewPager2 hosted by a fragment, creating a fresh category
 * fragment for each position. The companion also holds tab label strings that callers can pair
 * with positions.
 */
package com.torberio.scoop.presentation.category.utils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torberio.scoop.presentation.category.ebook.EbookCategoryFragment
import com.torberio.scoop.presentation.category.magazine.MagazineCategoryFragment
import com.torberio.scoop.presentation.category.newspaper.NewspaperCategoryFragment

class PremiumCategoryViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        private const val COUNT_TABS = 3
        const val TAB_NEWSLETTER: String = "Koran"
        const val TAB_MAGAZINE: String = "Majalah"
        const val TAB_EBOOK: String = "Ebook"
    }

    override fun getItemCount(): Int = COUNT_TABS

    /**
     * Position 0 is ebooks, 1 is magazines and 2 is newspapers; any other position falls back to
     * the ebook page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> EbookCategoryFragment()
            1 -> MagazineCategoryFragment()
            2 -> NewspaperCategoryFragment()
            else -> EbookCategoryFragment()
        }
    }
}
