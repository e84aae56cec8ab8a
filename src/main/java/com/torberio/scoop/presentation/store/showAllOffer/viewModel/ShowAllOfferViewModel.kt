package com.torberio.scoop.presentation.store.showAllOffer.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepository
import com.torberio.scoop.data.utils.enums.filter.DiscoverSortParam
import com.torberio.scoop.data.utils.enums.filter.FilterOrderBy
import com.torberio.scoop.data.utils.enums.filter.FilterSortBy
import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.utils.appextensions.emptyString

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShowAllOfferViewModel @Inject constructor(
    private val repository: ShowAllOfferRepository,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing key falls back to 0, which matches no listed section, so analytics receives an
     * empty name and the catalog falls back to the most popular books.
     */
    val layoutId: Int = state.get<Int>(KEY_LAYOUT_ID) ?: 0


    init {
        // Section name reported to analytics for the shown layout id
        val screenName = when (layoutId) {
            108 -> "Today News"
            113 -> "Editor Choice"
            106 -> "Popular Book"
            107 -> "Popular Magazine"
            103 -> "Fiction Most Read"
            3 -> "Magazine New This Month"
            else -> emptyString()
        }
        firebaseAnalyticsManager.sendAnalyticsShowAllSection(screenName)
    }



   /**
    * cachedIn keeps loaded pages for the ViewModel's lifetime, so a new collector after a
    * configuration change reuses them instead of reloading.
    */
   val getCatalogProduct: Flow<PagingData<SearchProduct>> = repository.getCatalog(
       DiscoverSectionType.entries.firstOrNull { it.title != null && it.id == layoutId } ?: DiscoverSectionType.MostPopularBook,
       ItemType.BOOK, DiscoverSortParam()
   ).cachedIn(viewModelScope).flowOn(Dispatchers.IO)

    /**
     * Section and item type come from the extras that ShowAllOfferActivity.start puts; without a
     * section extra the section of layoutId is shown, as in getCatalogProduct.
     */
    val sectionType = state.getStateFlow(
        KEY_DISCOVERY_SECTION_TYPE,
        DiscoverSectionType.entries.firstOrNull { it.title != null && it.id == layoutId } ?: DiscoverSectionType.MostPopularBook
    )
    val itemType = state.getStateFlow(KEY_DISCOVERY_ITEM_TYPE, ItemType.BOOK)
    val locationInfo: InitialLocationModel? = state[KEY_LOCATION_INFO]
    val viewType = MutableLiveData(LayoutViewType.GRID)

    /** Newest first, the order of DiscoverSortParam's defaults. */
    val sortOption = MutableStateFlow(CatalogSortOption.NEWEST)
    val pagingFlow = MutableStateFlow<PagingData<CatalogItemUiModel>>(PagingData.empty())
    private var offersJob: Job? = null

    /** Pages the section's products (at a smart pin, that place's) in the chosen sort; a new sort starts a new paging. */
    fun fetchOffers() {
        offersJob?.cancel()
        offersJob = viewModelScope.launch {
            sortOption.flatMapLatest { sort ->
                repository.getCatalog(
                    sectionType.value, itemType.value,
                    DiscoverSortParam(FilterSortBy.getType(sort.sortBy), FilterOrderBy.getType(sort.orderBy)),
                    locationInfo?.locationId
                ).map { page -> page.map { it.toCatalogItemUiModel() } }
            }.cachedIn(this).collectLatest { pagingFlow.value = it }
        }
    }

    /** SearchProduct holds no file format, so the label falls back to MetaFileType's default. */
    private fun SearchProduct.toCatalogItemUiModel() = CatalogItemUiModel(
        name = name,
        slug = slug,
        author = author,
        image = imageNormal,
        priceIdr = priceIdr,
        discountPriceIdr = discountPrice,
        discountPercentage = discountPercentage,
        hasDiscount = hasDiscount,
        fileType = MetaFileType.getType(null as Int?),
        isAdultContent = false
    )

    companion object {
        const val KEY_LAYOUT_ID = "key_intent_show_all_layout_id"
        const val KEY_DISCOVERY_SECTION_TYPE = "discoverSectionType"
        const val KEY_DISCOVERY_ITEM_TYPE = "discoverItemType"
        const val KEY_LOCATION_INFO = "locationInfo"
        const val KEY_RECOMMENDATION_ID = "recommendationId"
    }
}
