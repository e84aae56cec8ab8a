/*
 * Builds the discover screen: a tab pager with one DiscoverBookFragment per item type, a search
 * box that hands off to a separate search screen, and a horizontal row of premium packages.
 * onViewCreated wires the views first, then observes the view model's packages LiveData, and only
 * then asks the view model to load, so the first result always finds an observer and adapter in
 * place. The shimmer runs from observer setup until the first non-null list arrives. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.discovery.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.databinding.FragmentDiscoverMainBinding
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule
import com.torberio.scoop.presentation.profile.historyTransaction.adapter.HistoryTransactionTabViewPagerAdapter as ViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscoverMainFragment : Hilt_DiscoverMainFragment() {

    private var _binding: FragmentDiscoverMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewModel: DiscoverMainViewModel by viewModels()
    /**
     * Created once per fragment instance and reused across view recreations.
     */
    private val packageAdapter by lazy { DiscoverPackageAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscoverMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObserver()
        viewModel.getDiscoverPackages()
    }

    private fun setupObserver() {
        binding.shimmerPackages.startShimmer()
        viewModel.packages.observe(viewLifecycleOwner) { list ->
            list?.let {
                packageAdapter.submitList(it)
                // An empty list leaves the header and list with their layout visibility, but the
                // shimmer below still stops.
                if (it.isNotEmpty()) {
                    binding.tvPackages.setVisible()
                    binding.rvPackages.setVisible()
                }
                binding.shimmerPackages.stopShimmer()
            }
        }
    }

    private fun setupView() {
        // Tab titles follow ItemType.entries in declaration order and are indexed by pager
        // position, so this order must match fragmentList.
        val titleTabList = ItemType
            .entries.map {
            getString(it.title)
        }

        val fragmentList = arrayListOf<Fragment>(
            DiscoverBookFragment.newInstance(ItemType.BOOK),
            DiscoverBookFragment.newInstance(ItemType.MAGAZINE),
            DiscoverBookFragment.newInstance(ItemType.NEWSPAPER)
        )

        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragmentList)
        binding.viewPager.adapter = adapter
        // Swiping is off; pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        // Keeps one neighbouring page on each side alive, so switching to an adjacent tab does not
        // rebuild its fragment.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titleTabList[position]
        }.attach()

        // Focusing the search box opens the search screen instead of typing here
        binding.searchCollection.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Dropping focus lets the next tap on the box gain focus again and reopen the
                // search screen.
                _binding?.searchCollection?.clearFocus()
                startActivityAnotherModule(
                    "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity",
                    bundleOf("searchActive" to true)
                )
            }
        }

        binding.rvPackages.adapter = packageAdapter
        binding.rvPackages.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        packageAdapter.setOnClickItemPackage { packageItem ->
            val bundle = Bundle().apply {
                // The clicked package is handed over under the "singlePremium" key, which the
                // target activity must read back.
                putParcelable("singlePremium", packageItem)
            }
            startActivityAnotherModule(
                "com.torberio.scoop.presentation.premium.SinglePremiumActivity",
                bundle
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, since the fragment can outlive its view.
        _binding = null
    }
}
