/*
 * Lists the offers of one discovery section as a paged grid or list, with a sort menu, a grid/list
 * toggle, pull to refresh and an empty or error state. Callers launch it through start, which
 * packs the title, section, item type, location and recommendation id into intent extras that the
 * ViewModel reads from its saved state. The layout manager must exist before anything touches the
 * lazy adapter, because the adapter is built from it. Paging data and the sort option are
 * collected while the activity is started, and the viewType LiveData drives the span count, the
 * span lookup and the toggle icon.
 */
package com.torberio.scoop.presentation.store.showAllOffer

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityOfferShowAllBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setSafeOnClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CatalogPriceAdapter
import unnamed.FooterLoadStateAdapter
import unnamed.GridSpacingItemDecoration
import unnamed.ShowAllSpanSizeLookup
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class ShowAllOfferActivity : Hilt_ShowAllOfferActivity() {

    companion object {
        /** Index of the end drawable in compoundDrawablesRelative (start, top, end, bottom). */
        private const val DRAWABLE_END = 2

        /**
         * JvmOverloads gives Java callers overloads that leave out the trailing location and
         * recommendation id, which then default to null.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            titlePage: String,
            discoverSectionType: DiscoverSectionType,
            discoverItemType: ItemType?,
            locationInfo: InitialLocationModel? = null,
            recommendationId: Int? = null,
        ) = launch(context, titlePage, discoverSectionType, discoverItemType, locationInfo, recommendationId)

        // Internal shared launcher
        private fun launch(
            context: Context,
            titlePage: String,
            discoverSectionType: DiscoverSectionType,
            discoverItemType: ItemType?,
            locationInfo: InitialLocationModel?,
            recommendationId: Int?,
        ) {
            val intent = Intent(context, ShowAllOfferActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("titlePage", titlePage)
                    putInt(ShowAllOfferViewModel.KEY_LAYOUT_ID, discoverSectionType.id)
                    putParcelable(ShowAllOfferViewModel.KEY_DISCOVERY_SECTION_TYPE, discoverSectionType)
                    // Optional values are put only when they are non-null, so an absent key lets
                    // the ViewModel fall back to its defaults; for example, a null item type is
                    // read as BOOK.
                    discoverItemType?.let { putParcelable(ShowAllOfferViewModel.KEY_DISCOVERY_ITEM_TYPE, it) }
                    locationInfo?.let { putParcelable(ShowAllOfferViewModel.KEY_LOCATION_INFO, it) }
                    recommendationId?.let { putInt(ShowAllOfferViewModel.KEY_RECOMMENDATION_ID, it) }
                }
                putExtras(bundle)
            }
            context.startActivity(intent)
        }

    }

    /* -------------------------------------------------------------------------
       View Bindings & Properties
    ------------------------------------------------------------------------- */
    private val binding: ActivityOfferShowAllBinding by lazy { ActivityOfferShowAllBinding.inflate(layoutInflater) }
    private val viewModel: ShowAllOfferViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    /* -------------------------------------------------------------------------
       Adapter & Pagination Configuration
    ------------------------------------------------------------------------- */
    // Grid Layout
    private val columnCount: Int by lazy {
        // The grid column count comes from a resource, so it can differ between screen
        // configurations.
        resources.getInteger(R.integer.product_column)
    }
    /**
     * Assigned in initLayoutManager; reading it, or the adapter, before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * The layout manager uses this same instance, and the viewType observer tells it the current
     * layout type.
     */
    private val spanSizeLookup = ShowAllSpanSizeLookup(this@ShowAllOfferActivity)

    // Adapter
    internal val adapter: CatalogPriceAdapter by lazy {
        // The adapter picks grid or list rows from the layout manager's span count, which the
        // viewType observer sets.
        CatalogPriceAdapter(gridLayoutManager)
    }
    private lateinit var loadingStateAdapter: FooterLoadStateAdapter
    /**
     * Only the first paging emission scrolls to the top, because the collector clears this flag
     * afterwards; later jumps to the top come from sort changes.
     */
    private var scrollOnChange = true   // Auto-scroll to top when dataset changes


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        // Must run before initAdapter, which first touches the lazy adapter that is built from
        // gridLayoutManager.
        initLayoutManager()
        initAdapter()
        initObserver()
        viewModel.fetchOffers()
    }

    private fun initView() {
        // Back Button
        binding.ivBack.setOnClickListener { finish() }

        // Title from Intent
        intent.extras
            ?.getString("titlePage")
            ?.let { title ->
                binding.tvTitlePage.text = title
                // The list-view analytics event is logged only when a title was passed.
                firebaseAnalyticsManager.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, FirebaseAnalytics.Param.ITEM_NAME to title)
            }

        // List Mode Toggle (Grid / List)
        binding.ivListMode.setSafeOnClickListener {
            // postValue applies the new mode later on the main thread, and the viewType observer
            // then updates the spans and the icon.
            viewModel.viewType.postValue(
                if (viewModel.viewType.value == LayoutViewType.GRID) {
                    LayoutViewType.LIST
                } else {
                    LayoutViewType.GRID
                }
            )
        }

        // Filter Menu
        binding.tvFilterCatalog.apply {
            setAnimatedOnClickListener {
                // Free items are not sorted by price.
                val isFreeItems = viewModel.sectionType.value == DiscoverSectionType.FreeBooks
                // For FreeBooks the lowest and highest price options are dropped from the menu;
                // every other section gets all CatalogSortOption entries.
                val menuItems = CatalogSortOption.entries
                    .filter { !isFreeItems || it != CatalogSortOption.LOWEST_PRICE && it != CatalogSortOption.HIGHEST_PRICE }
                    .map {
                        ListPopupWindow.Model(
                            ListPopupWindow.Selected(it),
                            getString(it.title)
                        )
                    }

                // Picking an entry writes sortOption, and the ViewModel's collector turns that
                // into a new paged query.
                ListPopupWindowHelper(
                    context = context,
                    listItems = menuItems,
                    onItemSelected = { selectedOption ->
                        selectedOption.selected<CatalogSortOption>()?.let { viewModel.sortOption.value = it }
                    }
                ).show(anchorView = this,)
            }
        }
    }

    private fun initLayoutManager() {
        // Starts in grid mode with columnCount columns; the viewType observer changes spanCount
        // later.
        gridLayoutManager = GridLayoutManager(baseContext, columnCount).apply {
            spanSizeLookup = this@ShowAllOfferActivity.spanSizeLookup
        }
    }

    private fun initAdapter() {
        // Retry Footer Adapter
        loadingStateAdapter = FooterLoadStateAdapter(adapter::retry)
        adapter.addLoadStateListener { loadSet ->
            binding.apply {
                // The footer follows only the append state, so it shows loading or retry at the
                // end of the list.
                loadingStateAdapter.loadState = loadSet.append
                // Empty means the first load finished with zero items; while refresh is still
                // Loading, neither empty nor error holds, so the list stays visible.
                val isListEmpty = loadSet.refresh is LoadState.NotLoading && adapter.itemCount == 0
                // A failed first load tells that something went wrong and offers the retry
                // button; a failed append is left to the footer.
                val isError = loadSet.refresh is LoadState.Error
                rvCatalog.isVisible = !isListEmpty && !isError
                llEmptyState.isVisible = isListEmpty || isError
                if (isError) {
                    ivEmptyContent.setImageResource(R.drawable.ic_no_internet_connection)
                    tvEmptyContent.text = getString(R.string.text_something_wrong_happen_title)
                    tvEmptyContentDesc.text = getString(R.string.text_something_wrong_happen_description)
                }

                btnRetry.isVisible = isError
                // The retry button reloads the whole list, while the footer retries only the failed
                // append.
                btnRetry.setOnClickListener { adapter.refresh() }
            }
        }

        // Recycler View
        binding.rvCatalog.apply {
            // withLoadStateFooter joins the footer after the offers, so the footer always takes
            // the last position in the recycler.
            adapter = this@ShowAllOfferActivity.adapter.withLoadStateFooter(loadingStateAdapter)
            layoutManager = gridLayoutManager
            addItemDecoration(
                GridSpacingItemDecoration(columnCount, resources.getInteger(R.integer.spacing_4), false, context)
            )
        }
        // An item click opens the product by its slug.
        adapter.clickListener = click@{ item ->
            val bookId = item.slug
            val location = viewModel.locationInfo
            // A click on an item with an empty slug opens nothing.
            if (bookId.isEmpty()) return@click
            // With location info the detail is opened in the smart pin session of that location.
            if (location != null)
                DetailProductActivity.start(this, bookId, location)
            else
                DetailProductActivity.start(this@ShowAllOfferActivity, bookId)
        }
        // Pull to Refresh
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.blue_primary),
                ContextCompat.getColor(context, R.color.blue_trans25),
                ContextCompat.getColor(context, R.color.blue_primary)
            )
            setOnRefreshListener {
                adapter.refresh()
                // The spinner stops at once; the reload's progress is shown through the load
                // states, not through the swipe indicator.
                isRefreshing = false
            }
        }
    }

    private fun initObserver() {
        launchRepeatOnStarted {
            // Each collector runs in its own child coroutine, so neither one blocks the other.
            launch {
                viewModel.pagingFlow.collectLatest {
                    adapter.submitData(it)
                    if (scrollOnChange) binding.rvCatalog.scrollToPosition(0)
                    scrollOnChange = false
                }
            }
            launch {
                viewModel.sortOption.collectLatest {
                    // Relabels the filter chip and, when its end drawable is Animatable, restarts
                    // that animation on every sort emission, the first one included.
                    binding.tvFilterCatalog.apply {
                        text = getString(it.title)
                        // Highlighted when the chosen sort differs from the default, newest first,
                        // which is the same for every item type.
                        isActivated = it != CatalogSortOption.NEWEST
                        (compoundDrawablesRelative[DRAWABLE_END]?.current as? Animatable)?.start()
                    }
                    // Each sort change scrolls back to the first item, and so does the first
                    // emission when the screen opens.
                    scrollToTopWhenChanged()
                }
            }
        }

        // update adapter view type
        viewModel.viewType.observe(this) {
            // Rows are bound again so that each takes the view type of the new span count.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            // The icon shows the mode that a tap would switch to: the list icon in grid mode and
            // the grid icon in list mode.
            binding.ivListMode.setImageResource(
                when (it) {
                    LayoutViewType.GRID -> R.drawable.ic_list_64dp
                    LayoutViewType.LIST -> R.drawable.ic_grid_64dp
                }
            )
            // The span lookup is updated together with spanCount, so each item's span matches the
            // new mode after the relayout.
            gridLayoutManager.spanCount = when (it) {
                LayoutViewType.GRID -> resources.getInteger(R.integer.product_column)
                LayoutViewType.LIST -> resources.getInteger(R.integer.product_column_list)
            }
            spanSizeLookup.setLayoutType(it)
        }
    }

    /**
     * The scroll runs inside a lifecycleScope coroutine, so it is cancelled together with the
     * activity's lifecycle.
     */
    private fun scrollToTopWhenChanged(): Job = lifecycleScope.launch {
        binding.rvCatalog.scrollToPosition(0)
    }
}
