package com.torberio.scoop.presentation.mycollection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The two pages of My Collection: the items on this device first, then those in the cloud.
 */
class TabCollectionAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) FragmentLibrary() else FragmentCloud()
    }

    override fun getCount(): Int {
        return 2
    }
}
