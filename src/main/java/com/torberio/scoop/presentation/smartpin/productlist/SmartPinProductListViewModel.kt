/*
 * Loads and presents the onsite catalogue for one smart pin location, supplied through an assisted
 * factory. Creation records a product-list-opened event for the location's session. loadCatalog
 * then fetches the catalogue from the repository, and four state flows for the catalogue, missing
 * connection, loading and selected filters are merged into uiState through
 * SmartPinProductListMapper.
 */
package com.torberio.scoop.presentation.smartpin.productlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.smartpin.landing.SmartPinFilterCategory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.PinRepository
import unnamed.SmartPinProductListMapper
import unnamed.SmartPinProductListState
import unnamed.SmartPinAnalyticsHolder
import unnamed.isNoInternetError

@HiltViewModel(assistedFactory = SmartPinProductListViewModel.Factory::class)
class SmartPinProductListViewModel @AssistedInject constructor(
    @Assisted val locationInfo: InitialLocationModel,
    private val smartPinRepository: PinRepository,
    smartPinAnalyticsTracker: SmartPinAnalyticsHolder,
) : ViewModel() {


    /**
     * Guards against overlapping loads. It is set before the coroutine launches and cleared in its
     * finally block, so a failed or cancelled load still allows the next call.
     */
    private var isSyncing = false

    companion object {
        /**
         * Shared placeholder shown when a load yields no usable data. It keeps an empty result
         * distinct from the null catalogue that precedes any load.
         */
        val EMPTY_CATALOG = OnsiteCatalogModel(categories = emptyList(), products = emptyList())
    }

    @AssistedFactory
    interface Factory {
        fun create(locationInfo: InitialLocationModel): SmartPinProductListViewModel
    }

    init {
        val smartPinSession = locationInfo.toSession()
        smartPinAnalyticsTracker.trackProductListOpened(smartPinSession = smartPinSession)
    }

    /**
     * Null until a load succeeds or comes back empty. A no-internet error leaves it unchanged, so
     * an earlier catalogue stays on screen.
     */
    private val catalogState = MutableStateFlow<OnsiteCatalogModel?>(null)
    private val noInternetState = MutableStateFlow(false)
    private val isLoading = MutableStateFlow<Boolean>(false)
    private val selectedFilters = MutableStateFlow<Set<SmartPinFilterCategory>>(emptySet())

    /**
     * Before the first merged emission, observers see a state carrying only locationInfo.
     * WhileSubscribed(5000) keeps the merge alive for five seconds after the last collector
     * leaves.
     */
    val uiState: StateFlow<SmartPinProductListState> = combine(
        flow = catalogState,
        flow2 = noInternetState,
        flow3 = isLoading,
        flow4 = selectedFilters
    ) { catalog, noNetwork, loading, filters ->

        SmartPinProductListMapper(
            locationInfo = locationInfo,
            onsiteCatalogModel = catalog,
            noInternetState = noNetwork,
            isLoading = loading,
            selectedFilters = filters
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SmartPinProductListState(
            locationInfo = locationInfo,
        )
    )

    // A missing connection is flagged; any other failure or empty result shows an empty catalog.
    private suspend fun loadOnsiteCatalog() {
        when (val resource = smartPinRepository.getOnsiteCatalog(locationInfo.locationId)) {
            is DomainResource.Success -> catalogState.value = resource.data
            is DomainResource.Error -> {
                if (resource.exception.isNoInternetError()) {
                    noInternetState.value = true
                } else {
                    catalogState.value = EMPTY_CATALOG
                }
            }
            is DomainResource.SuccessNoData -> catalogState.value = EMPTY_CATALOG
        }
    }

    /** Loads the location's catalogue; a load already running is not started twice. */
    fun loadCatalog() {
        if (isSyncing) return
        isSyncing = true
        viewModelScope.launch {
            // The no-internet flag is cleared at the start of each load, so it reflects only the
            // latest attempt.
            noInternetState.value = false
            isLoading.value = true
            try {
                loadOnsiteCatalog()
            } finally {
                // finally runs after success, error and cancellation alike, so neither the loading
                // flag nor the guard is left set.
                isLoading.value = false
                isSyncing = false
            }
        }
    }
}
