/*
 * Shows one subscription's paged catalog inside a library tab, as a grid or a single-column list,
 * and swaps between the list, loading, error and empty views as paging load states change.
 * onCreate reads the slug argument and computes the column count, then onViewCreated builds the
 * RecyclerView with a footer adapter before starting observers on the activity-scoped view model.
 * The view model's layout type sets the span count, and its paging flow feeds the adapter while
 * the view is started. Each time refresh settles into NotLoading, the list scrolls back to the
 * top.
 */
package com.torberio.scoop.presentation.library.fragment.subscription.tab

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.databinding.FragmentLibrarySubscriptionTabBinding
import com.torberio.scoop.data.utils.enums.view.collection.CollectionViewType
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.library.adapter.SubscriptionLibraryAdapter
import com.torberio.scoop.presentation.library.bottomSheet.menu.CollectionMenuBottomSheetFragment
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.toSlug
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FooterLoadStateAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

@AndroidEntryPoint
class LibrarySubscriptionTabFragment : Hilt_LibrarySubscriptionTabFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The getter below throws
     * if it is read outside that window.
     */
    private var _binding: FragmentLibrarySubscriptionTabBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    /**
     * Scoped to the activity, so the layout type and loading state are shared with whatever else
     * uses the same activity.
     */
    private val viewModel: CollectionLibraryViewModel by activityViewModels()

    private lateinit var loadingStateAdapter: FooterLoadStateAdapter
    private lateinit var subscriptionAdapter: SubscriptionLibraryAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Assigned only when arguments exist. It is read by the catalog request and by the analytics
     * call in onResume.
     */
    private lateinit var slugArgs: String
    /**
     * Computed in onCreate because setupRecyclerView uses it for the initial span count and the
     * item decorator.
     */
    private var columnCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument falls back to emptyString(). A present one is passed through
            // toSlug before use.
            slugArgs = it.getString(SUBSCRIPTION_PARAM)?.toSlug() ?: emptyString()
        }
        columnCount = calculateColumnCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibrarySubscriptionTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    /**
     * Recomputes the column count for the new configuration. It applies the count only in GRID
     * mode, because LIST keeps a span count of 1.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        columnCount = calculateColumnCount()
        if (viewModel.layoutViewType.value == CollectionViewType.GRID) {
            gridLayoutManager.spanCount = columnCount
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires each time the fragment resumes, so returning to this tab reports the same slug
        // again.
        firebaseAnalyticsManager.sendAnalyticsCollectionSubscription(slugArgs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun initView() {
        setupSwipeRefresh()
        setupRecyclerView()
    }

    private fun calculateColumnCount(): Int {
        return requireContext().calculateNumberOfGridColumn(155)
    }

    /**
     * Must run after initView, since the observers touch gridLayoutManager and
     * subscriptionAdapter, which are lateinit and set in setupRecyclerView.
     */
    private fun initObserver() {
        viewModel.loadingSubscription.observe(viewLifecycleOwner) {
            setLoadingState(it)
        }
        viewModel.layoutViewType.observe(viewLifecycleOwner) {
            // A null layout type leaves the current span count unchanged.
            if (it == null) return@observe
            when (it) {
                CollectionViewType.LIST -> gridLayoutManager.spanCount = 1
                CollectionViewType.GRID -> gridLayoutManager.spanCount = columnCount
                else -> Unit
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on the next start,
            // calling getItemSubscriptionCatalog again. collectLatest cancels a pending submitData
            // when newer PagingData arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getItemSubscriptionCatalog(slugArgs).collectLatest {
                    subscriptionAdapter.submitData(it)
                }
            }
        }
    }


    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.blue_primary),
                ContextCompat.getColor(context, R.color.blue_trans25),
                ContextCompat.getColor(context, R.color.blue_primary)
            )
            setOnRefreshListener {
                // Clears the swipe spinner at once. During the refresh, the loading view shown by
                // the load-state listener indicates progress instead.
                if (isRefreshing) isRefreshing = false
                subscriptionAdapter.refresh()
            }
        }
    }

    private fun setupRecyclerView() {
        // Starts with columnCount spans whatever the layout type is. The layoutViewType observer
        // then corrects the count.
        gridLayoutManager = GridLayoutManager(requireContext(), columnCount)
        subscriptionAdapter = SubscriptionLibraryAdapter(gridLayoutManager)
        loadingStateAdapter = FooterLoadStateAdapter(subscriptionAdapter::retry)
        // This combined adapter, not subscriptionAdapter alone, is attached to the RecyclerView,
        // and its itemCount is used by the span lookup below.
        val adapter = subscriptionAdapter.withLoadStateFooter(loadingStateAdapter)
        binding.rvLibrarySubscription.apply {
            setAdapter(adapter)
            layoutManager = gridLayoutManager
            addItemDecoration(
                RecyclerViewDecorator(
                    columnCount,
                    this@LibrarySubscriptionTabFragment.resources.getInteger(R.integer.spacing_4),
                    false,
                    requireContext()
                )
            )
        }
        // Opens the menu sheet for the tapped item, hosted by the parent fragment manager.
        subscriptionAdapter.setOnMenuClickListener {
            CollectionMenuBottomSheetFragment(
                subscriptionData = it
            ).show(
                parentFragmentManager,
                CollectionMenuBottomSheetFragment::class.simpleName
            )
        }
        subscriptionAdapter.setOnContentClickListener {
            Intent(requireActivity(), DetailProductActivity::class.java).apply {
                // Passes only the item's slug to the detail screen.
                putExtra("key_intent_detail_slug", it.slug)
            }.also(::startActivity)
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only the last position spans the full row, and only while the footer adapter
                // holds an item. Example: 10 items plus a footer gives itemCount 11, so position
                // 10 gets spanCount (say 3) and every other position gets 1. With no footer,
                // position 10 is a real item and gets 1.
                val isFooter = position == adapter.itemCount - 1 && loadingStateAdapter.itemCount > 0
                return if (isFooter) {
                    gridLayoutManager.spanCount
                } else 1
            }
        }

        addLoadStateAdapter()
        addOnEmptyView()
        scrollToTopWhenChanged()
    }

    private fun setLoadingState(state: LoaderState) {
        // Each view is shown only for its matching state, so any other LoaderState hides both. The
        // empty-view collector also writes rvLibrarySubscription visibility, and the last write
        // wins.
        binding.rvLibrarySubscription.isVisible = state is LoaderState.HideLoading
        binding.viewLoading.root.isVisible = state is LoaderState.ShowLoading
    }

    private fun addLoadStateAdapter() {
        // Captures the binding present at setup, so the listener keeps writing to these views.
        val b = binding
        subscriptionAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                // A refresh in progress shows the loader and hides any earlier error.
                b.viewLoading.root.isVisible = true
                b.viewError.root.isVisible = false
            } else {
                b.viewLoading.root.isVisible = false

                // Picks the first error in the order append, prepend, refresh.
                val error = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }

                // With no error, the error view is left as it was, so a shown error stays visible
                // until the next refresh starts loading.
                error?.let {
                    b.viewError.root.isVisible = true
                    b.viewError.apply {
                        ivEmptyState.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_no_internet_connection
                            )
                        )
                        tvEmptyStateTitle.text = getString(R.string.text_something_wrong_happen_title)
                        tvEmptyStateDesc.text =
                            getString(R.string.text_something_wrong_happen_description)
                        btnAction.text = getString(R.string.text_retry)
                        btnAction.setOnClickListener {
                            // Retry reloads the whole list through refresh rather than retrying
                            // only the failed page.
                            subscriptionAdapter.refresh()
                        }
                    }
                }
            }
        }
    }

    private fun addOnEmptyView() {
        val b = binding
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects for as long as the view lifecycle is at least CREATED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                subscriptionAdapter.loadStateFlow.collectLatest { states ->
                    if (states.refresh is LoadState.NotLoading) {

                        // Acts only after a completed refresh. Example: 0 items hides the list and
                        // shows the empty view, while 5 items does the reverse. The empty view's
                        // action button is always hidden.
                        b.rvLibrarySubscription.isVisible = subscriptionAdapter.itemCount > 0
                        b.viewEmptySubscription.root.isVisible =
                            subscriptionAdapter.itemCount < 1
                        b.viewEmptySubscription.btnAction.isVisible = false

                        b.viewEmptySubscription.apply {
                            ivEmptyState.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    com.torberio.scoop.presentation.R.drawable.ic_empty_bookmark
                                )
                            )
                            tvEmptyStateTitle.text = getString(R.string.text_collection_empty_title)
                            tvEmptyStateDesc.text =
                                getString(R.string.text_collection_empty_description)
                        }
                    }
                }
            }
        }
    }

    private fun scrollToTopWhenChanged() =
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                subscriptionAdapter.loadStateFlow
                    .distinctUntilChangedBy {
                        it.refresh
                    }
                    .filter {
                        it.refresh is LoadState.NotLoading
                    }.collect {
                        binding.rvLibrarySubscription.scrollToPosition(0)
                    }
            }
        }

    companion object {
        /**
         * Argument key for the raw subscription value, which onCreate turns into a slug.
         */
        const val SUBSCRIPTION_PARAM = "fragment_library_subscription_tab_fragment"
        @JvmStatic
        fun newInstance(param1: String) =
            LibrarySubscriptionTabFragment().apply {
                arguments = Bundle().apply {
                    // Stores the value unchanged. Slug conversion happens when the fragment is
                    // created.
                    putString(SUBSCRIPTION_PARAM, param1)
                }
            }
    }

}
