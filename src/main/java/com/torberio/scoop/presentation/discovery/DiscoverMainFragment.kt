/*
 * Hosts the discovery screen: a tab layout over a ViewPager2 with one DiscoverBookFragment page
 * per item type, plus a search field. Tab titles come from ItemType.entries while the pages are
 * listed by hand, so both lists must keep the same order and length.
 */
package com.torberio.scoop.presentation.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torberio.scoop.databinding.FragmentDiscoverMainBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.torberio.scoop.presentation.profile.historyTransaction.adapter.HistoryTransactionTabViewPagerAdapter
import unnamed.FocusChangeListener
import unnamed.TabTitleConfigurator

@AndroidEntryPoint
class DiscoverMainFragment : Hilt_DiscoverMainFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it may only be dereferenced while the
     * view exists.
     */
    var binding: FragmentDiscoverMainBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscoverMainBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Titles follow enum declaration order, and the tab mediator pairs them with pages by
        // position.
        val tabsTitles = ItemType.entries.map { getString(it.title) }

        // Each page is the same fragment class, configured only by its item type.
        val fragments = arrayListOf<Fragment>(
            DiscoverBookFragment.newInstance(ItemType.BOOK),
            DiscoverBookFragment.newInstance(ItemType.MAGAZINE),
            DiscoverBookFragment.newInstance(ItemType.NEWSPAPER)
        )

        binding!!.let {
            it.viewPager.adapter = HistoryTransactionTabViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )

            // Swiping is disabled, so pages change only through the tabs.
            it.viewPager.isUserInputEnabled = false

            // With three pages, a limit of 2 keeps every page's fragment alive from any position,
            // so switching tabs does not recreate them.
            it.viewPager.offscreenPageLimit = 2

            TabLayoutMediator(
                it.tabLayout, it.viewPager, TabTitleConfigurator(tabsTitles, 1)
            ).attach()

            it.searchCollection.setOnQueryTextFocusChangeListener(
                FocusChangeListener(this, 2)
            )
        }
    }
}
