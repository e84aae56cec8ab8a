package com.torberio.scoop.presentation.search.searchResult.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.wrapper.Aggregation
import com.torberio.scoop.data.repository.search.SearchRepository
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.search.searchResult.FilterRequestModel
import com.torberio.scoop.presentation.search.searchResult.SearchLayoutViewType
import com.torberio.scoop.presentation.utils.appextensions.currencyFromString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Search screen state: the query, the discover category or brand it was opened with, the filter
 * picked in the filter sheet, the paged results and the search history. The filter sheet's
 * choices come from the aggregations the repository keeps for the current query.
 */
@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val searchResultRepository: SearchResultRepository,
    private val savedStateHandle: SavedStateHandle,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : ViewModel() {

    // The screen's intent extras reach the handle as its initial values.
    val searchFlow = MutableStateFlow(savedStateHandle.get<String>(KEY_SEARCH_QUERY).orEmpty())
    val discoverCategoryState =
        MutableStateFlow(savedStateHandle.get<DiscoverNameSlug>(KEY_DISCOVER_CATEGORY) ?: DiscoverNameSlug())
    val discoverBrandState =
        MutableStateFlow(savedStateHandle.get<DiscoverNameSlug>(KEY_DISCOVER_BRAND) ?: DiscoverNameSlug())
    val discoverVendorState =
        MutableStateFlow(savedStateHandle.get<DiscoverNameSlug>(KEY_DISCOVER_VENDOR) ?: DiscoverNameSlug())
    private val discoverItemType = (savedStateHandle.get<String>(KEY_DISCOVER_ITEM_TYPE) ?: savedStateHandle.get<String>(KEY_LINK_ITEM_TYPE)).orEmpty()
    val locationInfoState =
        MutableStateFlow(savedStateHandle.get<InitialLocationModel>(KEY_LOCATION_INFO))

    /** The screen's default sort; a filter with another sort shows a sort chip. */
    val sortOptionState =
        MutableStateFlow(savedStateHandle.get<CatalogSortOption>(KEY_DEFAULT_SORT_OPTION) ?: CatalogSortOption.NEWEST)

    val filterParamState = MutableStateFlow(
        SearchFilterParam(
            SearchFilterParam.SearchBodyParam(
                categorySlug = discoverCategoryState.value.slug,
                brandSlug = discoverBrandState.value.slug,
                vendorSlug = discoverVendorState.value.slug
            ),
            sortOrder = sortOptionState.value
        )
    )
    /** Null until the first result for the applied filter arrives. */
    private val _resultsSourceFlow = MutableStateFlow<SearchFilterParam?>(null)
    val resultsSourceFlow: StateFlow<SearchFilterParam?> = _resultsSourceFlow.asStateFlow()
    val filterSelectionState = MutableStateFlow<SearchFilterParam?>(null)

    /** The filter sheet's pick; on apply all but its promo moves into filterParamState. */
    val searchFilter = MutableStateFlow(SearchFilter())

    // Aggregations of the current query, one per filter section of the sheet.
    val filterCategory = MutableLiveData<Aggregation?>()
    val filterAuthor = MutableLiveData<Aggregation?>()
    val filterPublisher = MutableLiveData<Aggregation?>()
    val filterPrice = MutableLiveData<Aggregation?>()
    val filterPackage = MutableLiveData<Aggregation?>()
    val filterPromo = MutableLiveData<Aggregation?>()

    // Chip ids checked in the sheet; -1 is none.
    val checkedCategoryId = MutableLiveData(-1)
    val checkedAuthorId = MutableLiveData(-1)
    val checkedPublisherId = MutableLiveData(-1)
    val checkedPriceId = MutableLiveData(-1)
    val checkedPackageId = MutableLiveData(-1)
    val checkedPromoId = MutableLiveData(-1)

    /** Grid or list rows for the results. */
    val layoutViewType = MutableLiveData(SearchLayoutViewType.GRIDMODE)

    /** A chip removed from the filter row; the screen turns it into a new applied filter. */
    val filterRequest = MutableSharedFlow<FilterRequestModel?>(extraBufferCapacity = 1)

    /** The last history list shown, for checks that can't wait for the next emission. */
    var cachedSearchHistory: List<SearchHistoryEntity>? = null

    /**
     * The query the screen hands on after its typing pause, once it cleared the old results; the
     * search runs on this one, so a result never lands before that clearing. The same query handed
     * on again (typed anew, or on returning to the screen) searches again.
     */
    val committedQuery = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(searchFlow.value) }

    /**
     * Query, sheet filter and applied filter as one request, with the smart pin's location it is
     * asked at; a blank search with no slug is none.
     */
    private val searchBody: Flow<Pair<CatalogSearchBody, String?>?> =
        combine(committedQuery, searchFilter, filterParamState, locationInfoState) { query, filter, param, location ->
            buildSearchBody(query.trim(), filter, param)?.let { it to location?.locationId }
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<SearchProduct>> =
        searchBody.flatMapLatest { body ->
            body?.let { (request, locationId) -> searchResultRepository.searchProducts(request, locationId) }
                ?: flowOf(PagingData.empty())
        }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            searchResultRepository.onAggregationFetchedFlow().collect { query ->
                if (query == searchFlow.value.trim()) {
                    updateAggregations(searchResultRepository.aggregations(query))
                    _resultsSourceFlow.value = filterParamState.value.copy(query = query)
                }
            }
        }
    }

    fun getSearchHistories(): Flow<List<SearchHistoryEntity>> = searchRepository.getAllHistorySearch()

    fun saveSearch(query: String) {
        firebaseAnalyticsManager.sendAnalyticsSearchKeyword(query)
        viewModelScope.launch {
            searchRepository.saveHistorySearch(SearchHistoryEntity(query))
        }
    }

    fun deleteSearchHistory(item: SearchHistoryEntity) {
        viewModelScope.launch {
            searchRepository.removeHistorySearch(item)
        }
    }

    fun deleteAllSearchHistory() {
        viewModelScope.launch {
            searchRepository.removeAllHistorySearch()
        }
    }

    /**
     * Applies the sheet's pick: its lists and price become filterParamState's chips, so the
     * request, the count and the chips share them; searchFilter keeps only the promo.
     */
    fun countFilterItem() {
        val filter = searchFilter.value
        fun chip(value: String) = listOfNotNull(value.ifEmpty { null }?.let { ChipFilterItem(formattedName = it, name = it, isChecked = true) })
        val price = filter.priceIdr.split(",").map { it.trim().toLongOrNull() }
        val (min, max) = price.getOrNull(0) to price.getOrNull(1)
        filterParamState.value = filterParamState.value.let {
            it.copy(filterBody = it.filterBody.copy(
                categories = chip(filter.category), authors = chip(filter.author), vendors = chip(filter.vendor),
                packages = chip(filter.buffetPackage), longPriceIdrMin = min, longPriceIdrMax = max,
                formattedPriceIdrMin = min?.let { v -> currencyFromString(value = "$v") }.orEmpty(),
                formattedPriceIdrMax = max?.let { v -> currencyFromString(value = "$v") }.orEmpty()
            ))
        }
        searchFilter.value = SearchFilter(promoDiscount = filter.promoDiscount)
        if (filter != SearchFilter()) {
            firebaseAnalyticsManager.sendAnalyticsSearchFilter(filter)
        }
    }

    fun updateLayoutType(type: SearchLayoutViewType) {
        layoutViewType.value = type
    }

    /**
     * Applies [filterBody] less the removed chip: its list entry, its price bound or its sort.
     * The discover chip can't be removed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchFilterDetailsResults(
        context: Context,
        filterDetail: ChipFilterItem,
        filterBody: SearchFilterParam,
        filterType: String
    ): Flow<SearchFilterParam> = flow {
        val body = filterBody.filterBody
        fun List<ChipFilterItem>.less() = filterNot { it.id == filterDetail.id }
        val param = when (filterType) {
            "sortOrder" -> filterBody.copy(sortOrder = sortOptionState.value)
            "priceMin" -> filterBody.copy(filterBody = body.copy(longPriceIdrMin = null, formattedPriceIdrMin = ""))
            "priceMax" -> filterBody.copy(filterBody = body.copy(longPriceIdrMax = null, formattedPriceIdrMax = ""))
            "format" -> filterBody.copy(filterBody = body.copy(format = null))
            else -> filterBody.copy(
                filterBody = body.copy(
                    categories = body.categories.less(),
                    authors = body.authors.less(),
                    vendors = body.vendors.less(),
                    packages = body.packages.less(),
                    languages = body.languages.less()
                )
            )
        }
        // The sheet no longer shows a removed list entry or price as checked.
        when (filterType) {
            "categories" -> checkedCategoryId
            "authors" -> checkedAuthorId
            "vendors" -> checkedPublisherId
            "packages" -> checkedPackageId
            "priceMin", "priceMax" -> checkedPriceId
            else -> null
        }?.value = -1
        filterParamState.value = param.copy(query = "")
        emit(param)
    }

    fun results(): SearchFilterParam? = resultsSourceFlow.value

    /** Reports the filter that produced the shown results; the result count is not part of the event. */
    @Suppress("UNUSED_PARAMETER")
    fun trackFilterUsed(params: SearchFilterParam?, resultsAmt: Int) {
        params ?: return
        firebaseAnalyticsManager.sendAnalyticsSearchFilter(toSearchFilter(params))
    }

    /** Reports the filter left after a chip is removed. */
    fun trackOnFilterChanged(item: ChipFilterItem) {
        val param = resultsSourceFlow.value ?: return
        val body = param.filterBody
        val left = param.copy(
            filterBody = body.copy(
                categories = body.categories.filterNot { it.id == item.id },
                authors = body.authors.filterNot { it.id == item.id },
                vendors = body.vendors.filterNot { it.id == item.id },
                packages = body.packages.filterNot { it.id == item.id }
            )
        )
        firebaseAnalyticsManager.sendAnalyticsSearchFilter(toSearchFilter(left))
    }

    private fun updateAggregations(aggregations: List<Aggregation>) {
        fun named(name: String) = aggregations.firstOrNull { it.name == name }
        filterCategory.value = named(AGG_CATEGORY)
        filterAuthor.value = named(AGG_AUTHOR)
        filterPublisher.value = named(AGG_VENDOR)
        filterPrice.value = named(AGG_PRICE)
        filterPackage.value = named(AGG_PACKAGE)
        filterPromo.value = named(AGG_PROMO)
    }

    private fun buildSearchBody(query: String, filter: SearchFilter, param: SearchFilterParam): CatalogSearchBody? {
        val body = param.filterBody
        if (query.isEmpty() && body.categorySlug.isEmpty() && body.brandSlug.isEmpty() && body.vendorSlug.isEmpty()) {
            return null
        }
        return CatalogSearchBody(
            filters = listOf(mergeFilter(toSearchFilter(param), filter)),
            limit = PAGE_SIZE,
            orderBy = param.sortOrder.orderBy,
            page = 1,
            query = query,
            sortBy = param.sortOrder.sortBy
        )
    }

    /** The applied filter as one request filter; list filters send their checked names joined by commas. */
    private fun toSearchFilter(param: SearchFilterParam): SearchFilter {
        val body = param.filterBody
        fun List<ChipFilterItem>.joined() = filter { it.isChecked }.joinToString(",") { it.name }
        val price = if (body.longPriceIdrMin != null || body.longPriceIdrMax != null) {
            "${body.longPriceIdrMin ?: ""},${body.longPriceIdrMax ?: ""}"
        } else ""
        return SearchFilter(
            category = body.categories.joined(),
            categorySlug = body.categorySlug,
            vendor = body.vendors.joined(),
            vendorSlug = body.vendorSlug,
            brandSlug = body.brandSlug,
            author = body.authors.joined(),
            authorSlug = body.authorSlug,
            priceIdr = price,
            buffetPackage = body.packages.joined(),
            itemType = discoverItemType
        )
    }

    /** The sheet's pick wins over the applied filter where it sets a field. */
    private fun mergeFilter(base: SearchFilter, pick: SearchFilter): SearchFilter = base.copy(
        category = pick.category.ifEmpty { base.category },
        vendor = pick.vendor.ifEmpty { base.vendor },
        author = pick.author.ifEmpty { base.author },
        priceIdr = pick.priceIdr.ifEmpty { base.priceIdr },
        buffetPackage = pick.buffetPackage.ifEmpty { base.buffetPackage },
        promoDiscount = pick.promoDiscount.ifEmpty { base.promoDiscount }
    )

    companion object {
        // The extra names SearchResultActivity.newIntent writes.
        private const val KEY_SEARCH_QUERY = "key_intent_search_query"
        private const val KEY_DISCOVER_CATEGORY = "discoverCategory"
        private const val KEY_DISCOVER_BRAND = "discoverBrand"
        private const val KEY_DISCOVER_ITEM_TYPE = "discoverCategoryItemType"
        // The name a category link (DeepLinkRouter, /kategori/<item type>/<slug>) gives the item type.
        private const val KEY_LINK_ITEM_TYPE = "discoverItemType"
        private const val KEY_LOCATION_INFO = "locationInfo"
        // The extras a topic page (CategoryTopicClickHandler) adds: a publisher and the topic's default sort.
        private const val KEY_DISCOVER_VENDOR = "discoverVendor"
        private const val KEY_DEFAULT_SORT_OPTION = "defaultSortOption"

        // Aggregation names, the same keys SearchFilter sends.
        private const val AGG_CATEGORY = "category"
        private const val AGG_AUTHOR = "author"
        private const val AGG_VENDOR = "vendor"
        private const val AGG_PRICE = "price_idr"
        private const val AGG_PACKAGE = "buffets"
        private const val AGG_PROMO = "discount"

        private const val PAGE_SIZE = 24
    }
}
