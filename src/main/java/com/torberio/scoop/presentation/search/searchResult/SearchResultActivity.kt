/*
 * Runs a search screen: while the query is blank it shows search history, fixed popular titles and
 * recommendations, whose taps hand the chosen text back to the caller through setResult, and once
 * text is typed it shows a paged grid or list of results. Typed text goes into the view model's
 * searchFlow; a collector waits out a typing pause and emits the query to committedQuery, and
 * pages from the view model's searchResults flow are submitted to the pager adapter. That
 * adapter's load-state listener then picks between the result list, an empty state and an offline
 * view. Each filter result on resultsSourceFlow rebuilds the chip row and its count, and a chip
 * tap emits a request on filterRequest whose fetch flow is collected here. The flags
 * isFilterChanged and isFilterReset are shared among chip taps, resetFilters and the load-state
 * listener, and updateEmptyState reads isFilterChanged to word the empty state.
 */
package com.torberio.scoop.presentation.search.searchResult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.databinding.ActivitySearchResultBinding
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.search.searchResult.adapter.SearchResultPagerAdapter
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchFilterDialogFragment
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import com.torberio.scoop.data.remote.responses.search.SearchSuggestionsResponse
import com.torberio.scoop.presentation.uikit.extension.parcelable
import com.torberio.scoop.presentation.uikit.extension.addChipChildren
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnResumed
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import unnamed.FooterLoadStateAdapter
import unnamed.GridSpacingItemDecoration
import unnamed.IntegerResources
import com.torberio.scoop.presentation.search.adapter.SearchHistoryAdapter
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository
import unnamed.SearchResultSmartPinEmpty
import unnamed.SearchSpanSizeLookup
import com.torberio.scoop.presentation.search.adapter.SearchSuggestionAdapter
import unnamed.StringResources
import com.torberio.scoop.core.analytics.TrackingServiceOld
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class SearchResultActivity : Hilt_SearchResultActivity() {

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var repository: SearchResultRepository

    @Inject
    lateinit var trackingService: TrackingServiceOld

    /**
     * Inflated on first access, which is the setContentView call in onCreate; it needs the
     * activity's layoutInflater, so it must not be touched before the activity is attached.
     */
    private val binding: ActivitySearchResultBinding by lazy {
        ActivitySearchResultBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity, so it survives configuration changes while the lazily built binding
     * and adapters are created again.
     */
    private val viewModel: SearchResultViewModel by viewModels()
    private val searchHistoryAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter()
    }
    private val searchPopularAdapter: SearchSuggestionAdapter by lazy {
        SearchSuggestionAdapter(SearchSuggestionAdapter.SEARCH_POPULAR_CONTENT)
    }
    private val searchRecommendationAdapter: SearchSuggestionAdapter by lazy {
        SearchSuggestionAdapter(SearchSuggestionAdapter.SEARCH_RECOMMENDATION_CONTENT)
    }
    /**
     * Read from an integer resource, so the value can differ by configuration; it is both the
     * grid-mode span count and the column count given to the spacing decoration.
     */
    private val columnCount by lazy {
        resources.getInteger(IntegerResources.search_column)
    }
    /**
     * False when the extra is absent, so a plain start leaves the search field unfocused.
     */
    private val shouldFocusSearch by lazy {
        intent.getBooleanExtra(INTENT_SEARCH_ACTIVE, false)
    }
    /**
     * Null whenever the caller passed no location, since newIntent only puts the extra when it is
     * non-null. This null decides between the two empty states in updateEmptyState, and the value
     * is also handed to the detail page.
     */
    private val initialLocation by lazy {
        intent.parcelable<InitialLocationModel>(INTENT_LOCATION_INFO)
    }

    /**
     * Null until onCreate builds it; the same instance goes to the pager adapter, to the span
     * lookup and to the RecyclerView, and the layout-type observer changes its span count.
     */
    @JvmField
    var layoutManager: GridLayoutManager? = null
    /**
     * Assigned once in onCreate; listeners and collectors reach it through safe calls because it
     * is declared nullable.
     */
    private var pagingAdapter: SearchResultPagerAdapter? = null
    /**
     * Set when a filter chip is tapped and cleared when the next refresh finishes loading; while
     * set, the empty state uses the filter wording and a finished load is tracked as filter use.
     */
    private var isFilterChanged = false
    private var isFilterReset = false
    /**
     * A Compose state, so each write recomposes the smart pin empty state with the new query text.
     */
    private val searchQueryState: MutableState<String> = mutableStateOf("")

    companion object {
        private const val INTENT_SEARCH_ACTIVE = "searchActive"
        // This key serves both as a launch extra and as the extra that carries the chosen text
        // back to the caller in the result intent.
        const val INTENT_SEARCH_QUERY = "key_intent_search_query"
        const val INTENT_DISCOVER_CATEGORY = "discoverCategory"
        const val INTENT_DISCOVER_BRAND = "discoverBrand"
        const val INTENT_DISCOVER_CATEGORY_ITEM_TYPE = "discoverCategoryItemType"
        private const val INTENT_LOCATION_INFO = "locationInfo"
        private const val FILTER_SHEET_TAG = "searchFilter"
        /** Typing pause after which a query is searched. */
        private const val SEARCH_TIMEOUT_MS = 500L

        // All arguments except the context have defaults, so a caller can set only what it needs;
        // for example, newIntent(ctx, searchActive = true) opens with the field focused and an
        // empty query.
        fun newIntent(
            context: Context,
            searchActive: Boolean = false,
            searchQuery: String = "",
            discoverCategory: DiscoverNameSlug = DiscoverNameSlug(),
            discoverCategoryItemType: String = "",
            discoverBrand: DiscoverNameSlug = DiscoverNameSlug(),
            locationInfo: InitialLocationModel? = null,
        ): Intent {
            return Intent(context, SearchResultActivity::class.java).apply {
                putExtra(INTENT_SEARCH_ACTIVE, searchActive)
                putExtra(INTENT_SEARCH_QUERY, searchQuery)
                putExtra(INTENT_DISCOVER_CATEGORY, discoverCategory)
                putExtra(INTENT_DISCOVER_BRAND, discoverBrand)
                putExtra(INTENT_DISCOVER_CATEGORY_ITEM_TYPE, discoverCategoryItemType)
                locationInfo?.let {
                    putExtra(INTENT_LOCATION_INFO, it)
                }
            }
        }

        // Placeholder titles shown in the popular search list
        private val DUMMY_POPULAR_HISTORY = arrayListOf(
            "Mantappu Jiwa",
            "Jingga Jenaka",
            "Filosofi Teras",
            "Goodbye, Things: Hidup"
        )
    }

    /**
     * The order matters: the content view is set first, and pagingAdapter must be assigned before
     * the load-state listener is added and before the collectors submit data to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }
        // Flips between the two layout types; the change takes effect through the layoutViewType
        // observer further down, not here.
        binding.ivListMode.setSafeOnClickListener {
            if (viewModel.layoutViewType.value == SearchLayoutViewType.GRIDMODE) {
                viewModel.updateLayoutType(SearchLayoutViewType.LISTMODE)
            } else {
                viewModel.updateLayoutType(SearchLayoutViewType.GRIDMODE)
            }
        }
        if (shouldFocusSearch) {
            binding.searchCollection.requestFocus()
        }
        binding.searchCollection.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Only queries that are not blank after trimming are saved, and the untrimmed text is
            // what gets stored. Returning false lets the SearchView carry out its default submit
            // action as well.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query?.trim()?.isNotEmpty() == true) {
                    viewModel.saveSearch(query)
                }
                return false
            }

            // Null text changes nothing. Text that is blank after trimming switches back to the
            // suggestion lists; any other text is pushed trimmed, so "  kopi " becomes "kopi" in
            // searchFlow. Returning true marks the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                val trimmedQuery = newText?.trim()
                if (trimmedQuery != null) {
                    if (trimmedQuery.isEmpty()) {
                        binding.tvDeleteAllHistory.setVisibleOrGone(searchHistoryAdapter.itemCount > 0)
                        binding.tvTitleSearchRecommendation.setVisibleOrGone(searchPopularAdapter.itemCount > 0)
                        // cachedSearchHistory is filled by the history collector below; until that
                        // collector first emits, the value is null and this container stays
                        // hidden.
                        binding.containerRecommendation.setVisibleOrGone(!viewModel.cachedSearchHistory.isNullOrEmpty())
                        binding.tvTitleSearchPopular.setVisibleOrGone(searchPopularAdapter.itemCount > 0)
                        binding.containerPopular.setVisibleOrGone(searchPopularAdapter.itemCount > 0)
                        // An empty value makes the searchFlow collector show the suggestion
                        // container and disable the layout toggle, while the debounced collector
                        // ignores it.
                        viewModel.searchFlow.value = ""
                        viewModel.locationInfoState.value = null
                        binding.searchResultContainer.setGone()
                        binding.searchRecommendationContainer.setVisible()
                    } else {
                        binding.containerRecommendation.setGone()
                        binding.containerPopular.setGone()
                        viewModel.searchFlow.value = trimmedQuery
                        binding.searchResultContainer.setVisible()
                        binding.searchRecommendationContainer.setGone()
                    }
                }
                return true
            }
        })

        // FILTER IMPLEMENTATION
        // The empty state's button clears the filters it names, else the query, for a new search.
        binding.btnDeleteFilter.setAnimatedOnClickListener {
            // The button's mode is read back from the label that updateEmptyState last set, so
            // both places must use the same string resource.
            if (binding.btnDeleteFilter.text.toString() == getString(StringResources.delete_filter)) {
                resetFilters()
            } else {
                // Clearing the text fires onQueryTextChange with an empty string, which brings
                // back the suggestion view; false means the empty query is not submitted.
                binding.searchCollection.setQuery("", false)
                binding.searchCollection.requestFocus()
            }
        }
        binding.rvSearchHistory.adapter = searchHistoryAdapter
        binding.rvSearchPopular.adapter = searchPopularAdapter
        binding.rvSearchRecommendation.adapter = searchRecommendationAdapter
        // The popular list is filled from the fixed titles in the companion, each one wrapped as a
        // SearchSuggestionsResponse.
        searchPopularAdapter.setData(DUMMY_POPULAR_HISTORY.map { SearchSuggestionsResponse(it) })
        binding.tvDeleteAllHistory.setOnClickListener {
            viewModel.deleteAllSearchHistory()
        }


        // Tapping a history entry does not search on this screen: the text goes back to the caller
        // as the result and the activity finishes, playing its exit transition if one is set.
        searchHistoryAdapter.setOnContentClickListener { searchText ->
            setResult(
                Activity.RESULT_OK,
                Intent().apply { putExtra(INTENT_SEARCH_QUERY, searchText) })
            finishAfterTransition()
        }
        // Copying a recommendation only shows a short notice.
        searchRecommendationAdapter.setOnCopyListener {
            Toast.makeText(this, getString(StringResources.feature_on_development), Toast.LENGTH_SHORT).show()
        }
        searchHistoryAdapter.setOnDeleteListener { item ->
            viewModel.deleteSearchHistory(item)
        }
        searchPopularAdapter.setOnContentClickListener { data ->
            setResult(
                Activity.RESULT_OK,
                Intent().apply { putExtra(INTENT_SEARCH_QUERY, data) })
            finishAfterTransition()
        }
        // Recommended places need the device's location, which this host has none of, so only
        // the chosen text goes back to the caller.
        searchRecommendationAdapter.setOnContentClickListener { data ->
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(INTENT_SEARCH_QUERY, data)
                })
            finishAfterTransition()

        }

        binding.tvFilterCatalog.setAnimatedOnClickListener {
            try {
                // The filter sheet reads and applies the active filter through the shared view
                // model. A failure to show is only printed.
                BottomSheetSearchFilterDialogFragment().show(supportFragmentManager, FILTER_SHEET_TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The pull gesture is switched off; the listener would reload the paged result from its
        // first page through refresh().
        binding.searchResultContainer.run {
            isEnabled = false
            setOnRefreshListener()
            {
                pagingAdapter?.refresh()
            }
        }
        binding.rvCatalog.run {
            // Twenty off-screen views are kept for reuse, and with no item animator the full
            // rebind after a layout switch, like each new result, appears without item animations.
            setItemViewCacheSize(20)
            itemAnimator = null
        }

        // The retry lambda reads pagingAdapter when it runs, so it does not matter that the
        // adapter is assigned after this line.
        val footerAdapter: FooterLoadStateAdapter =
            FooterLoadStateAdapter({ pagingAdapter?.retry() })

        // Built before the pager adapter, because the adapter takes the layout manager in its
        // constructor.
        layoutManager = GridLayoutManager(this@SearchResultActivity, columnCount)

        pagingAdapter = SearchResultPagerAdapter(layoutManager)
        // withLoadStateFooter returns a concatenated adapter that holds the results followed by
        // the footer, and this wrapper, not the pager adapter itself, is what the RecyclerView
        // displays.
        val wrappedPagingAdapter = pagingAdapter!!.withLoadStateFooter(footerAdapter)

        layoutManager?.spanSizeLookup =
            SearchSpanSizeLookup(wrappedPagingAdapter, footerAdapter, this@SearchResultActivity)

        binding.rvCatalog.run {
            // The qualified name is needed because inside run an unqualified layoutManager means
            // the RecyclerView's own property.
            layoutManager = this@SearchResultActivity.layoutManager
            adapter = wrappedPagingAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    columnCount,
                    resources.getInteger(IntegerResources.spacing_4),
                    true,
                    context
                )
            )
        }
        // A result opens its detail page, with the location the screen was opened with.
        pagingAdapter?.setOnContentClickListener { slug ->
            DetailProductActivity.start(this, slug, initialLocation)
        }

        // The composition stays alive when the view is detached and attached again, and it is
        // disposed only when the view tree's lifecycle owner is destroyed.
        binding.composeSmartPinEmptyState.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The smart pin empty state names the query that found nothing; its button puts the
        // focus back in the search field, as a start with searchActive does.
        binding.composeSmartPinEmptyState.setContent {
            SearchResultSmartPinEmpty(searchQueryState.value, { binding.searchCollection.requestFocus() })
        }

        // LiveData delivers the current value when observing starts, so the icon and span count
        // are also set on the first start.
        viewModel.layoutViewType.observe(this) { data ->
            binding.ivListMode.setImageResource(data.imageId)
            // The adapter picks list or grid rows from the span count: list mode uses 1 column,
            // grid mode the resource column count. The rows are then bound again in the new form.
            layoutManager?.spanCount = if (data == SearchLayoutViewType.LISTMODE) 1 else columnCount
            pagingAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }
        // This collector is restarted each time the screen starts; for example, an empty query
        // disables the grid/list toggle, since no results are shown then.
        launchRepeatOnStarted {
            viewModel.searchFlow.collect {
                if (it.isEmpty()) {
                    binding.searchRecommendationContainer.setVisible()
                    binding.ivListMode.isEnabled = false
                } else {
                    binding.searchRecommendationContainer.setGone()
                    binding.ivListMode.isEnabled = true
                }
            }
        }
        // collectLatest cancels the block still waiting in delay when a newer value arrives. If
        // "ko" and then "kop" come in within 500 ms, only "kop" gets past the pause. The block
        // runs only while the screen is resumed, so a pause also drops a pending search.
        launchRepeatOnResumed {
            viewModel.searchFlow.collectLatest {
                if (it.isNotEmpty()) {
                    // The pause and the clearing of the list only apply while no filter chips are
                    // shown; with chips present, the query is emitted at once.
                    if (binding.chipGroupFilter.childCount == 0) {
                        delay(SEARCH_TIMEOUT_MS)
                        // The field is read again after the pause, so the empty state gets the
                        // text shown now, which can still hold surrounding spaces, rather than the
                        // trimmed value.
                        val q = binding.searchCollection.query?.toString() ?: ""
                        // The old pages are removed before the new query is emitted, so earlier
                        // results are not shown under a new query.
                        pagingAdapter?.submitData(PagingData.empty())
                        if (q.isNotEmpty()) {
                            searchQueryState.value = q
                        }
                    }
                    // The search carries the initial location and the query that stood through the pause.
                    viewModel.locationInfoState.value = initialLocation
                    // tryEmit never suspends; whether the value is kept when no collector is ready
                    // depends on the flow's buffer.
                    viewModel.committedQuery.tryEmit(it)
                }
            }
        }
        // Filter result
        launchRepeatOnStarted {
            // Null values are skipped, so count, chips and empty state only change once a filter
            // result exists.
            viewModel.resultsSourceFlow.collectLatest { item ->
                if (item != null) {
                    updateFilterCount(item)
                    updateFilterChips(item)
                    updateEmptyState()
                }
            }
        }
        // Each request's fetch flow is collected here. It is cancelled when the screen stops or
        // when a newer request arrives.
        launchRepeatOnStarted {
            // Null requests are ignored. collect() with no action runs the returned flow only for
            // its side effects, and collectLatest cancels a fetch still running when a newer
            // request is emitted.
            viewModel.filterRequest.collectLatest {
                it?.let { result ->
                    viewModel.fetchFilterDetailsResults(
                        applicationContext,
                        result.filterDetail,
                        result.filterBody,
                        result.filterType
                    ).collect()
                }
            }
        }
        launchRepeatOnStarted {
            // Each emitted history list updates the adapter, the cached copy read by
            // onQueryTextChange, and the delete-all link, which is hidden when the list is empty.
            viewModel.getSearchHistories().collectLatest { list ->
                searchHistoryAdapter.setData(list)
                viewModel.cachedSearchHistory = list
                binding.tvDeleteAllHistory.setVisibleOrGone(list.isNotEmpty())
            }
        }
        launchRepeatOnStarted {
            // Each applied query or filter gives a new paged result.
            viewModel.searchResults.collectLatest { searchData ->
                pagingAdapter?.submitData(searchData)
            }
        }
        // source.refresh reflects the first-page load of each new paging data, so this listener
        // runs its checks after every new query, filter or retry.
        pagingAdapter?.addLoadStateListener { loadState ->
            when {
                loadState.source.refresh is LoadState.NotLoading -> {
                    // Once a result arrived, its loaded items decide between list and empty state.
                    if (viewModel.resultsSourceFlow.value != null) updateEmptyState()
                    if (isFilterChanged) {
                        // The amount tracked is the adapter's current item count, meaning the
                        // items loaded so far rather than a total across all pages.
                        viewModel.trackFilterUsed(
                            params = viewModel.results(),
                            resultsAmt = pagingAdapter?.itemCount ?: 0
                        )
                        isFilterReset = false
                    }
                    // Cleared on every finished load, so the filter wording of the empty state
                    // only lasts until the result that follows a chip tap.
                    isFilterChanged = false
                }
                // A failed search shows the empty state; an offline error shows the offline view,
                // whose retry button loads again and hides it.
                loadState.source.refresh is LoadState.Error ->
                    if ((loadState.source.refresh as LoadState.Error).error is NoInternetConnection
                    ) {
                        binding.viewNoInternet.root.setVisible()
                        binding.rvCatalog.setGone()
                        binding.llEmptyState.setGone()
                        binding.composeSmartPinEmptyState.setGone()
                        // The retry listener is set again on every offline error; the retry
                        // repeats the failed load, and the listener hides the offline view
                        // straight away, before the new load finishes.
                        binding.viewNoInternet.btnRetryConnection.setAnimatedOnClickListener {
                            pagingAdapter?.retry()
                            binding.viewNoInternet.root.setGone()
                        }
                    } else updateEmptyState()
                else -> {}
            }
        }
    }

    /**
     * The chip row is rebuilt from scratch on each result. A mutableMapOf keeps insertion order,
     * so the chips appear as discovery filter, sort, minimum price, maximum price, the five list
     * groups, then format.
     */
    private fun updateFilterChips(param: SearchFilterParam) {
        binding.apply {
            chipGroupFilter.removeAllViews()
            val bodyParam = param.filterBody

            val sortOrderSelectedChips = mutableMapOf<String, List<ChipFilterItem>>()
            // The category name is preferred; the brand name is used only when the category name
            // is empty.
            val discoverCategoryFilter =
                viewModel.discoverCategoryState.value.name.ifEmpty { viewModel.discoverBrandState.value.name }
            if (discoverCategoryFilter.isNotEmpty()) {
                sortOrderSelectedChips["defaultFilter"] = listOf(
                    ChipFilterItem(
                        formattedName = discoverCategoryFilter,
                        name = discoverCategoryFilter,
                        isChecked = true,
                    )
                )
            }
            // A sort chip appears only when the chosen order differs from the one held in
            // sortOptionState, so the default order never gets a chip.
            if (param.sortOrder != viewModel.sortOptionState.value) {
                sortOrderSelectedChips["sortOrder"] = listOf(
                    ChipFilterItem(
                        formattedName = getString(param.sortOrder.title),
                        name = getString(param.sortOrder.title),
                        isChecked = true,
                    )
                )
            }
            if (bodyParam.formattedPriceIdrMin.isNotEmpty()) {
                sortOrderSelectedChips["priceMin"] = listOf(
                    ChipFilterItem(
                        formattedName = getString(
                            StringResources.price_min,
                            bodyParam.formattedPriceIdrMin
                        ),
                        name = getString(
                            StringResources.price_min,
                            bodyParam.formattedPriceIdrMin
                        ),
                        isChecked = true,
                    )
                )
            }
            if (bodyParam.formattedPriceIdrMax.isNotEmpty()) {
                sortOrderSelectedChips["priceMax"] = listOf(
                    ChipFilterItem(
                        formattedName = getString(
                            StringResources.price_max,
                            bodyParam.formattedPriceIdrMax
                        ),
                        name = getString(
                            StringResources.price_max,
                            bodyParam.formattedPriceIdrMax
                        ),
                        isChecked = true,
                    )
                )
            }

            // List groups with no items are dropped here, and within the groups kept, only checked
            // items become chips further down.
            sortOrderSelectedChips += mapOf(
                "categories" to bodyParam.categories,
                "authors" to bodyParam.authors,
                "vendors" to bodyParam.vendors,
                "packages" to bodyParam.packages,
                "languages" to bodyParam.languages
            ).filterValues { it.isNotEmpty() }

            // Locale.ROOT keeps the upper-casing the same on every device, whatever its language
            // setting.
            if (bodyParam.format != null)
                sortOrderSelectedChips["format"] = listOf(
                    ChipFilterItem(
                        formattedName = bodyParam.format?.type?.uppercase(Locale.ROOT).orEmpty(),
                        name = bodyParam.format?.type?.uppercase(Locale.ROOT).orEmpty(),
                        isChecked = true,
                    )
                )

            sortOrderSelectedChips.forEach { filterEntry ->
                val filterType = filterEntry.key
                filterEntry.value.forEachIndexed { _, item ->
                    if (item.isChecked) {
                        chipGroupFilter.addChipChildren(
                            id = item.id,
                            label = item.formattedName,
                            isChecked = true,
                            onClickListener = if (filterType == "defaultFilter") null else fun() {
                                viewModel.filterRequest.tryEmit(
                                    FilterRequestModel(
                                        item,
                                        filterType,
                                        binding.chipGroupFilter.childCount,
                                        param,
                                    )
                                )
                                isFilterChanged = true
                                viewModel.trackOnFilterChanged(item)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Computes the badge number: the full size of the five lists, plus one each for a discovery
     * name, a non-default sort, a minimum price, a maximum price and a format. For example, 2
     * categories, 1 author and a minimum price give 4; a total of 0 hides the filter group.
     */
    private fun updateFilterCount(param: SearchFilterParam) {
        val bodyParam = param.filterBody
        binding.run {
            var filterChipTotalCount =
                bodyParam.categories.size + bodyParam.authors.size +
                        bodyParam.vendors.size + bodyParam.packages.size +
                        bodyParam.languages.size

            val discoverCategory =
                viewModel.discoverCategoryState.value.name.ifEmpty { viewModel.discoverBrandState.value.name }
            if (discoverCategory.isNotEmpty()) {
                filterChipTotalCount += 1
            }
            if (param.sortOrder != viewModel.sortOptionState.value) {
                filterChipTotalCount += 1
            }
            if (bodyParam.formattedPriceIdrMin.isNotEmpty()) {
                filterChipTotalCount += 1
            }
            if (bodyParam.formattedPriceIdrMax.isNotEmpty()) {
                filterChipTotalCount += 1
            }
            if (bodyParam.format != null) {
                filterChipTotalCount += 1
            }

            groupFilter.setVisibleOrGone(filterChipTotalCount > 0)

            tvCountFilter.text = filterChipTotalCount.toString()
        }
    }

    /**
     * Clears the filters back to the screen's discovery context: chips and the filter group are
     * removed, and only the category, brand and vendor slugs and the default sort are kept.
     * Because isFilterChanged is cleared, the next empty state uses the search wording.
     */
    private fun resetFilters() {
        isFilterReset = true
        isFilterChanged = false
        binding.run {
            chipGroupFilter.removeAllViews()
            groupFilter.setGone()
            // The new filter parameters carry only the discovery slugs and the default sort, so
            // every price, list and format choice is dropped.
            viewModel.filterParamState.value = SearchFilterParam(
                SearchFilterParam.SearchBodyParam(
                    categorySlug = viewModel.discoverCategoryState.value.slug,
                    brandSlug = viewModel.discoverBrandState.value.slug,
                    vendorSlug = viewModel.discoverVendorState.value.slug
                ),
                sortOrder = viewModel.sortOptionState.value
            )
            // Same filters as the last result, with every chip unchecked
            viewModel.filterSelectionState.value =
                viewModel.resultsSourceFlow.value.run {
                    // If no filter result has arrived yet, the receiver is null and the selection
                    // state is set to null.
                    this?.copy(
                        filterBody = this.filterBody.copy(
                            categories = this.filterBody.categories.map {
                                it.copy(isChecked = false)
                            },
                            authors = this.filterBody.authors.map {
                                it.copy(isChecked = false)
                            },
                            vendors = this.filterBody.vendors.map {
                                it.copy(isChecked = false)
                            },
                            packages = this.filterBody.packages.map {
                                it.copy(isChecked = false)
                            },
                            languages = this.filterBody.languages.map {
                                it.copy(isChecked = false)
                            },
                            format = this.filterBody.format
                        )
                    )
                }
        }
    }

    private fun updateEmptyState() {
        // The list shows while the result holds items, else the empty state. Launching with a
        // location info extra selects the smart pin state over the plain empty state.
        val hasItems = (pagingAdapter?.itemCount ?: 0) > 0
        binding.rvCatalog.setVisibleOrGone(hasItems)
        if (hasItems) {
            binding.llEmptyState.setGone()
            binding.composeSmartPinEmptyState.setGone()
        } else if (initialLocation != null) {
            binding.llEmptyState.setGone()
            // The query is copied into the Compose state so that the smart pin empty state names
            // the current search text.
            searchQueryState.value = binding.searchCollection.query?.toString() ?: ""
            binding.composeSmartPinEmptyState.setVisible()
        } else {
            binding.composeSmartPinEmptyState.setGone()
            binding.llEmptyState.setVisible()
            // The texts tell a search that found nothing from a filter that left nothing; the title takes
            // the query as its format argument.
            binding.tvEmptyContent.text = getString(
                if (isFilterChanged) StringResources.content_not_available else StringResources.text_search_not_found,
                binding.searchCollection.query
            )
            binding.tvEmptyContentDesc.text = getString(
                if (isFilterChanged) StringResources.empty_applied_filter_desc else StringResources.search_result_not_found_desc
            )
            // This label is also the switch read by the button's click listener in onCreate: the
            // delete-filter text resets the filters, any other text clears the query.
            binding.btnDeleteFilter.text = getString(
                if (isFilterChanged) StringResources.delete_filter else StringResources.change_search
            )
        }
    }
}
