package com.torberio.scoop.presentation.premiums

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject
import unnamed.BillingSourceRef
import unnamed.GetAllPremiumPackagesUseCase
import unnamed.GetCatalogPremiumPackageUseCase
import unnamed.InitialUiState
import unnamed.MultiActionFunction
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
     * Reads the "packageName" argument from saved state; it is "" when the key is absent.
     */
    private val packageNameState = savedStateHandle.getStateFlow("packageName", "")
    /**
     * Seeded once with the package name at construction; later changes to the saved "packageName"
     * do not reach this query.
     */
    private val searchState = MutableStateFlow(PackageQuery(packageName = packageNameState.value))

    /**
     * Evaluated once at construction with a case-insensitive match, so "corporate" also counts.
     */
    val isCorporate = packageNameState.value.contains("Corporate", true)

    private val _uiState = MutableStateFlow(InitialUiState)

    val message = MutableLiveData<Event<String>>()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector gets them without
     * reloading. Collectors see empty PagingData until the first page arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val catalogItems: StateFlow<PagingData<PackageCatalog>> = searchState
        .map { query ->
            // Every new search starts from the initial UI state
            _uiState.value = InitialUiState
            // The UI state is reset before the query goes on, so a new search never shows state
            // left from the previous one.
            query
        }
        .transformLatest {
            // transformLatest cancels the previous Pager when a new query arrives. Its pages stop
            // emitting, so results from two searches never mix. The first load matches the page
            // size of 24. The next page is requested once the list is within 5 items of the loaded
            // end.
            emitAll(
                Pager(
                    config = PagingConfig(
                        pageSize = 24,
                        prefetchDistance = 5,
                        enablePlaceholders = false,
                        initialLoadSize = 24
                    ),
                    pagingSourceFactory = MultiActionFunction(
                        packageName = it.packageName,
                        searchQuery = it.query,
                        mediaSource = getCatalogPremiumPackage
                    ),
                ).flow.flowOn(Dispatchers.IO)
            )
        }
            .cachedIn(viewModelScope)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                PagingData.empty()
            )


}
