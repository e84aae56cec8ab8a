/*
 * Supplies the paged offers for one discovery section, reading the section, item type, location
 * and recommendation id from saved state and using defaults when they are absent. fetchOffers
 * keeps one collection alive that queries the repository again each time sortOption changes. It
 * caches each paging stream in a child scope and publishes every PagingData into pagingFlow. The
 * activity writes sortOption and viewType and collects pagingFlow.
 */
package com.torberio.scoop.presentation.store.showAllOffer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.coroutineScope
import androidx.paging.cachedIn
import kotlinx.coroutines.launch
import unnamed.OfferRepository

@HiltViewModel
class ShowAllOfferViewModel @Inject constructor(
    private val repository: OfferRepository,
    state: SavedStateHandle,
) : ViewModel() {
    companion object {
        private const val KEY_DISCOVERY_ITEM_TYPE = "discoverItemType"
        private const val KEY_DISCOVERY_SECTION_TYPE = "discoverSectionType"
    }
    val sectionType = state.getStateFlow(
        key = KEY_DISCOVERY_SECTION_TYPE,
        initialValue = DiscoverSectionType.MostPopularBook
    )
    val itemType = state.getStateFlow(
        key = KEY_DISCOVERY_ITEM_TYPE,
        initialValue = ItemType.BOOK
    )
    val locationInfo: InitialLocationModel? = state["locationInfo"]
    val recommendationId: Int? = state["recommendationId"]
    val viewType = MutableLiveData(LayoutViewType.GRID)
    /**
     * The initial sort is the section's own default, read once from the section value when the
     * ViewModel is created.
     */
    val sortOption = MutableStateFlow(sectionType.value.sortOption)
    val pagingFlow = MutableStateFlow<PagingData<CatalogCopayOfferUIModel>>(PagingData.empty())

    // Reloads the paged offers whenever the sort option changes
    fun fetchOffers() {
        viewModelScope.launch {
            sortOption.collectLatest { sort ->
                coroutineScope {
                    // coroutineScope ties the cachedIn cache to the run for this sort, so when
                    // collectLatest cancels that run on a new sort, the old cached pages are
                    // dropped as well.
                    repository.getOffers(sectionType.value, itemType.value, sort, locationInfo, recommendationId)
                        .cachedIn(this)
                        .collectLatest { pagingFlow.value = it }
                }
            }
        }
    }

}
