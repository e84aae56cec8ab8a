/*
 * Backs the premium package screens with two data paths: a paged catalog driven by searchState,
 * and a full package list that init() loads into packagesState. The package name is read once from
 * the saved state under "packageName"; it seeds the first PackageQuery and decides isCorporate.
 * After that, setSearchQuery changes only the query text, and each new query restarts paging
 * through catalogItems. Selection and validation are kept apart: the UI sets selectedPackage, and
 * validatePackage posts the use case result, paired with its package, to validation.
 */
package com.torberio.scoop.presentation.premiums

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.premiums.PremiumPackageUiModel
import com.torberio.scoop.presentation.uikit.extension.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.BillingSourceRef
import unnamed.GetAllPremiumPackagesUseCase
import unnamed.GetCatalogPremiumPackageUseCase
import unnamed.InitialUiState
import unnamed.LoadResult2
import unnamed.PackageQuery
import unnamed.PackageValidationUseCase

@HiltViewModel
class PremiumPackageViewModel @Inject constructor(
    private val getAllPremiumPackages: GetAllPremiumPackagesUseCase,
    private val getCatalogPremiumPackage: GetCatalogPremiumPackageUseCase,
    private val userRepository: BillingSourceRef,
    private val offerValidationUseCase: PackageValidationUseCase,
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher

) : ViewModel() {

    /**
     * Read only once, below, so later changes to the saved "packageName" never reach searchState
     * or isCorporate; it is empty when the key is absent.
     */
    private val packageNameState = savedStateHandle.getStateFlow("packageName", "")
    private val searchState = MutableStateFlow(PackageQuery(packageName = packageNameState.value))

    /**
     * The match ignores case, so "corporate" and "CORPORATE" both count; the value is fixed at
     * construction.
     */
    val isCorporate = packageNameState.value.contains("Corporate", true)

    private val _uiState = MutableStateFlow(InitialUiState)

    val message = MutableLiveData<Event<String>>()

    /**
     * StateFlow skips values equal to the current one, so setting an unchanged query emits nothing
     * and the catalog does not reload. cachedIn keeps loaded pages in viewModelScope, so later
     * collectors reuse them. stateIn runs upstream only while the flow is collected and holds
     * PagingData.empty() until the first page arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val catalogItems: StateFlow<PagingData<ItemCatalogResponse>> = searchState
        .map { query ->
            // Every new search starts from the initial UI state
            _uiState.value = InitialUiState
            query
        }
        .transformLatest {
            // transformLatest cancels the previous paging flow when a new query arrives. Its pages
            // stop emitting, so results from two searches never mix.
            emitAll(
                getCatalogPremiumPackage(
                    packageName = it.packageName,
                    searchQuery = it.query
                ).flowOn(Dispatchers.IO)
            )
        }
            .cachedIn(viewModelScope)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                PagingData.empty()
            )

    /**
     * This is the same flow instance as catalogItems, not a second paging stream.
     */
    val premiumPackages: StateFlow<PagingData<ItemCatalogResponse>> = catalogItems

    private val _packagesState = MutableStateFlow<List<PremiumPackageUiModel>>(emptyList())
    val packagesState: StateFlow<List<PremiumPackageUiModel>> = _packagesState

    private val _selectedPackage = MutableStateFlow<PremiumPackageUiModel?>(null)
    /**
     * Collectors get nothing until setSelectedPackage is first called, and picking a package equal
     * to the current one does not emit again.
     */
    val selectedPackage = _selectedPackage.filterNotNull()

    /**
     * Loads every premium package into [packagesState]; a failure is posted to [message].
     */
    fun init() {
        // Each call launches another collector, so calling init twice maps and posts every result
        // twice. postValue is used because this block runs on ioDispatcher, off the main thread.
        viewModelScope.launch(ioDispatcher) {
            getAllPremiumPackages().collect { state ->
                when (state) {
                    is ResultState.Success -> _packagesState.value = state.data.orEmpty().map {
                        PremiumPackageUiModel(
                            id = it.id,
                            name = it.name,
                            simpleName = it.name,
                            slug = it.slug,
                            duration = it.duration,
                            hasDiscount = hasDiscount(it.priceIdr, it.discountPriceIdr),
                            packagePrice = mapCatalogPrice(it.priceIdr, it.discountPriceIdr),
                            discountPrice = mapCatalogDiscountPrice(it.priceIdr, it.discountPriceIdr),
                            discountPercentage = mapDiscountPercentage(it.priceIdr, it.discountPriceIdr),
                            priceIdr = it.priceIdr,
                            discountPriceIdr = it.discountPriceIdr,
                            image = it.image,
                            description = it.description,
                            isOwned = false
                        )
                    }
                    is ResultState.Error -> message.postValue(Event(state.error))
                    else -> message.postValue(Event("No internet connection"))
                }
            }
        }
    }

    /** The buyer's pick checked against their active packages: the check's result and the package. */
    val validation = MutableLiveData<Event<Pair<LoadResult2, PremiumPackageUiModel>>>()

    fun validatePackage(pkg: PremiumPackageUiModel) {
        viewModelScope.launch(ioDispatcher) {
            // The result is posted as a pair so the observer gets the checked package along with
            // it. Each call runs in its own coroutine, so results from several calls may arrive in
            // any order.
            validation.postValue(Event(offerValidationUseCase.fetchValidation(pkg.id) to pkg))
        }
    }

    fun setSelectedPackage(pkg: PremiumPackageUiModel) {
        _selectedPackage.value = pkg
    }

    /**
     * A null query becomes empty, and the package name carries over through the copy.
     */
    fun setSearchQuery(query: String?) {
        searchState.value = searchState.value.copy(query = query.orEmpty())
    }
}
