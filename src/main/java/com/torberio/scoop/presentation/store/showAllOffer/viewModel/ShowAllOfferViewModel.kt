package com.torberio.scoop.presentation.store.showAllOffer.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepository
import com.torberio.scoop.data.utils.enums.filter.DiscoverSortParam
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.presentation.utils.appextensions.emptyString

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ShowAllOfferViewModel @Inject constructor(
    private val repository: ShowAllOfferRepository,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing key falls back to 0, which matches no listed section, so analytics receives an
     * empty name and the catalog falls back to the most popular books.
     */
    val layoutId: Int = state.get<Int>("key_intent_show_all_layout_id") ?: 0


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
}
