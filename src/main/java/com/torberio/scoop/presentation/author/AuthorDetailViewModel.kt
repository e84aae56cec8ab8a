/*
 * Holds the state of the author or vendor page: the slug and the page kind come from the saved
 * state, the header detail is fetched through AuthorDetailUseCase, and the catalog is paged from
 * searchTrigger. applyFilter writes the slug into the filter and sets searchTrigger. catalogItems
 * turns each non-null trigger value into a new Pager and drops the previous one.
 */
package com.torberio.scoop.presentation.author

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.detail.AuthorVendorDetail
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import unnamed.AuthorDetailUseCase
import unnamed.CatalogPagingFlow
import unnamed.CatalogSearchUseCase
import unnamed.toPagingSource

@HiltViewModel
class AuthorDetailViewModel @Inject constructor(
    private val useCase: AuthorDetailUseCase,
    val searchCatalogsUseCase: CatalogSearchUseCase,
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher
): ViewModel(){

    val resultLiveData = MutableLiveData<AuthorVendorDetail>()

    /**
     * Starts in grid mode; the activity toggles it.
     */
    val layoutViewType = MutableLiveData<LayoutViewType>(LayoutViewType.GRID)

    /**
     * Null until the first applyFilter, so catalogItems stays null and nothing is paged before
     * then.
     */
    val searchTrigger = MutableStateFlow<SearchFilterParam?>(null)
    /**
     * Defaults to an empty slug and to an author page when the key is absent.
     */
    val slug = savedStateHandle.getStateFlow(AuthorDetailActivity.KEY_SLUG, "")
    val isAuthorDetail = savedStateHandle.getStateFlow(AuthorDetailActivity.KEY_IS_AUTHOR_DETAIL, true)

    // scopes the search to this page's author or vendor
    fun applyFilter(filter: SearchFilterParam) {
        // Exactly one of the two slugs gets this page's slug and the other is set empty,
        // overwriting whatever the incoming filter held. An author page sets authorSlug; a vendor
        // page sets vendorSlug.
        searchTrigger.value = filter.copy(filterBody = filter.filterBody.copy(authorSlug = if (isAuthorDetail.value) slug.value else "", vendorSlug = if (isAuthorDetail.value) "" else slug.value))
    }

    val filterState = MutableStateFlow<SearchFilterParam?>(null)

    /**
     * Started eagerly, so a search state emitted before the activity subscribes is kept as the
     * current value.
     */
    val eagerSearchState = searchCatalogsUseCase.searchState
        .filterNotNull()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    val lazyCatalogState = searchCatalogsUseCase.catalogState
        .filterNotNull()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    /**
     * transformLatest cancels the previous pager's emission when new params arrive. Each pager
     * loads 24 items at first and per page, and fetches ahead when 5 items from the end. cachedIn
     * keeps loaded pages in the view model scope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val catalogItems = searchTrigger
        .filterNotNull()
        .transformLatest { params ->
            val searchFlow = Pager(
                config = PagingConfig(
                    pageSize = 24,
                    prefetchDistance = 5,
                    enablePlaceholders = false,
                    initialLoadSize = 24
                ),
                pagingSourceFactory = { params.toPagingSource(searchCatalogsUseCase) }
            ).flow

            emitAll(CatalogPagingFlow(searchFlow)
                .flowOn(Dispatchers.IO))
        }.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Runs on the injected dispatcher, which is why postValue is used instead of setting the
     * value.
     */
    fun fetchAuthorDetail() {
        viewModelScope.launch(ioDispatcher) {
            resultLiveData.postValue(useCase(slug.value, isAuthorDetail.value))
        }
    }

}
