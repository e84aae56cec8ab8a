/*
 * Pages a PremiumOffer's offers as tabs, creating one PremiumFragment per offer and titling each
 * tab with that offer's name. A null offer list gives zero pages.
 */
package com.torberio.scoop.presentation.premiumOfferList

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torberio.scoop.data.remote.model.premium.PremiumOffer
import com.torberio.scoop.presentation.premium.PremiumFragment

class TabPremiumAdapter(fm: FragmentManager, private val offerType: PremiumOffer)
    : FragmentStatePagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence {
        // A null offer or name gives an empty title.
        return offerType.offers?.get(position)?.offerName.orEmpty()
    }

    override fun getItem(position: Int): Fragment {
        return offerType.offers?.get(position)?.let {
            PremiumFragment(it)
        } ?: PremiumFragment()
    }

    override fun getCount(): Int {
        return offerType.offers?.size ?: 0
    }

}
