/*
 * Shows the library screen: a logged-in user gets a toolbar with search, filter and sort items
 * plus a two-page tabbed pager, and anyone else gets a panel with login and register buttons.
 * Selecting a tab clears the filters and sends a TabState to the view model shared across the
 * activity. That view model's tabState then invalidates the menu, and onCreateMenu shows or hides
 * the items for that state. Search text goes both ways: typed text goes to onQueryChanged, and the
 * view model's searchQuery is written back into the SearchView.
 */
package com.torberio.scoop.presentation.library

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torberio.scoop.R
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.databinding.FragmentLibraryBinding
import com.torberio.scoop.presentation.library.bottomSheet.filter.CollectionFilterBottomSheetFragment
import com.torberio.scoop.presentation.library.bottomSheet.sort.CollectionSortBottomSheetFragment
import com.torberio.scoop.presentation.library.fragment.collection.LibraryCollectionFragment
import com.torberio.scoop.presentation.library.fragment.subscription.LibrarySubscriptionFragment
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import com.torberio.scoop.presentation.library.viewModel.TabState
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.register.RegisterActivity
import com.torberio.scoop.presentation.utils.appextensions.hideKeyboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LibraryPagerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {
    private var _binding: FragmentLibraryBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so its filter and tab state outlive this fragment's view;
     * onDestroyView resets the filter for that reason.
     */
    private val viewModel: CollectionLibraryViewModel by activityViewModels()
    private var searchMenu: MenuItem? = null
    private var filterMenu: MenuItem? = null
    private var sortMenu: MenuItem? = null
    /**
     * Holds the collector started in onCreateMenu; it is cancelled and replaced each time the menu
     * is rebuilt, so invalidations do not pile up collectors.
     */
    private var searchQueryJob: Job? = null
    /**
     * Null until onCreateMenu has stored searchMenu, or if that item's action view is not a
     * SearchView.
     */
    internal fun getSearchView() = searchMenu?.actionView as? SearchView
    /**
     * Lazy because requireActivity throws if called before the fragment is attached.
     */
    private val menuHost: MenuHost by lazy { requireActivity() }

    @Inject
    lateinit var userPref: UserPreferences

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs a screen view again.
        firebaseAnalyticsManager.sendAnalyticsScreen(
            "Collection Library",
            LibraryFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    override fun onDestroyView() {
        _binding = null
        // resetAllFilter does not touch binding, so it still works after _binding is cleared.
        resetAllFilter()
        super.onDestroyView()
    }

    private fun initObserver() {
        // Each tabState change makes the host rebuild the menu, which runs onCreateMenu again so
        // item visibility follows the current tab.
        viewModel.tabState.observe(viewLifecycleOwner) {
            menuHost.invalidateMenu()
        }
    }

    private fun initView() {
        // The login check runs once per view creation; the two branches make different views
        // visible.
        if (userPref.getIsLogin()) {
            setupToolbar()
            setupViewPager()
        } else showLoginRequired()
    }

    private fun setupToolbar() {
        with(binding) {
            toolbar.visibility = View.VISIBLE
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
        }
        // Add Menu Provider
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupViewPager() {
        val tabTitles = arrayOf(
            getString(R.string.text_collection_title),
            getString(R.string.text_subscription)
        )
        val fragments: ArrayList<Fragment> =
            arrayListOf(LibraryCollectionFragment(), LibrarySubscriptionFragment())
        val adapter = LibraryPagerAdapter(childFragmentManager, lifecycle, fragments)
        with(binding) {
            tabLayout.visibility = View.VISIBLE
            viewPagerCollection.visibility = View.VISIBLE
            viewPagerCollection.adapter = adapter
            // With two pages this keeps both alive, so switching tabs does not recreate either
            // page.
            viewPagerCollection.offscreenPageLimit = adapter.itemCount
            // Position 0 gets the collection title and 1 the subscription title, matching the
            // order of the fragments list.
            TabLayoutMediator(tabLayout, viewPagerCollection) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            // Added after attach, so the tab selected while the mediator fills the tabs does not
            // reach this listener.
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    private fun showLoginRequired() = with(binding) {
        toolbar.visibility = View.GONE
        tabLayout.visibility = View.GONE
        viewPagerCollection.visibility = View.GONE
        viewRequiredLogin.root.visibility = View.VISIBLE
        with(viewRequiredLogin) {
            btnLogin.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    )
                )
            }
            btnRegister.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        RegisterActivity::class.java
                    )
                )
            }
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.collection_menu, menu)
            // Kept in fields so resetAllFilter and the tab-state branch below can reach them after
            // the menu is built.
            searchMenu = menu.findItem(R.id.menu_search)
            filterMenu = menu.findItem(R.id.menu_filter)
            sortMenu = menu.findItem(R.id.menu_sort)
            getSearchView()?.run {
                val searchSrcText =
                    findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
                // The textSize property sets the size in sp units.
                searchSrcText?.textSize = 16f
                searchSrcText?.typeface =
                    Typeface.createFromAsset(
                        requireActivity().assets,
                        "font/urbanist_medium.ttf"
                    )
            }
            getSearchView()?.setOnQueryTextListener(onQuerySearchListener)
            // If no tab state has been set yet (null), the else branch leaves each item's
            // visibility as inflated.
            when (viewModel.tabState.value) {
                TabState.TabStateCollection -> {
                    searchMenu?.isVisible = true
                    filterMenu?.isVisible = true
                    sortMenu?.isVisible = true
                }
                TabState.TabStateSubscription -> {
                    searchMenu?.isVisible = false
                    filterMenu?.isVisible = false
                    sortMenu?.isVisible = false
                }
                else -> {}
            }
            // Collects only while the view is at least STARTED and pushes the view model's
            // query back into the SearchView. distinctUntilChanged stops the echo, since setQuery
            // fires onQueryTextChange, which sends the same text back to the view model. Passing
            // false to setQuery means onQueryTextSubmit does not fire.
            searchQueryJob?.cancel()
            searchQueryJob = viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.collectionFilterStateFlow
                        .map { it.searchQuery }
                        .distinctUntilChanged()
                        .collect {
                            getSearchView()?.setQuery(it, false)
                        }
                }
            }
        }

        // Returns true for every item, including ones not matched below, so all selections count
        // as handled here.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menu_filter -> {
                    // Shown on the parent manager and tagged with the class name.
                    val bottomSheetFilter = CollectionFilterBottomSheetFragment()
                    bottomSheetFilter.show(
                        parentFragmentManager,
                        CollectionFilterBottomSheetFragment::class.java.simpleName
                    )
                }
                R.id.menu_sort -> {
                    val bottomSheetSort = CollectionSortBottomSheetFragment()
                    bottomSheetSort.show(
                        parentFragmentManager,
                        CollectionSortBottomSheetFragment::class.java.simpleName
                    )
                }
            }
            return true
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // NO-OP
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // NO-OP
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Runs before the new state is set, so one tab's filters and open search never carry
            // into the other tab.
            resetAllFilter()
            // Tabs are matched by their text, so these strings must equal the titles from
            // setupViewPager. For example, tapping the second tab sets TabStateSubscription,
            // tabState changes, the menu is invalidated and all three items are hidden. A null
            // text matches neither case.
            when (tab?.text) {
                getString(R.string.text_collection_title) ->
                    viewModel.setTabState(TabState.TabStateCollection)
                getString(R.string.text_subscription) ->
                    viewModel.setTabState(TabState.TabStateSubscription)
            }
        }

    }

    private val onQuerySearchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submit sends the query, then hides the keyboard and removes focus from the toolbar.
            // Returning true stops the SearchView's default submit handling.
            viewModel.onQueryChanged(query)
            getSearchView()?.hideKeyboard()
            binding.toolbar.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Called on every keystroke and also when the collector calls setQuery; that echo
            // carries text the view model already holds.
            viewModel.onQueryChanged(newText)
            return true
        }
    }

    /**
     * Called from onDestroyView and on every tab selection; collapsing the search item also closes
     * the SearchView.
     */
    private fun resetAllFilter() {
        viewModel.resetFilter()
        searchMenu?.collapseActionView()
    }
}
