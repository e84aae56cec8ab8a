/*
 * Holds the state for a library screen that pages collection items and subscription catalog items.
 * A single filter StateFlow (search query, collection type, download type) is written by the
 * setter methods and read by both paging flows. The collection flow builds a new paging source
 * once filter changes pause for 600 ms, while the catalog flow keeps one source and re-filters it
 * by name on every change. Loading, error, logout, layout and tab state are exposed as LiveData,
 * and background work posts to them from the IO dispatcher. Download permission is checked
 * remotely and stored in the local item library, which is read back when the remote check does not
 * succeed.
 */
package com.torberio.scoop.presentation.library.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.torberio.scoop.data.model.CollectionFilter
import com.torberio.scoop.data.model.CollectionType
import com.torberio.scoop.data.model.DownloadType
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.data.repository.download.DownloadRepository
import com.torberio.scoop.data.repository.library.CollectionLibraryRepository
import com.torberio.scoop.data.utils.enums.view.collection.CollectionViewType
import com.torberio.scoop.data.utils.paging.collection.CollectionPagingSource
import com.torberio.scoop.data.utils.paging.premium.PremiumPagingSource
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.LogoutState
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.presentation.utils.appextensions.LiveEvent
import com.torberio.scoop.application.default
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CollectionLibraryViewModel @Inject constructor(
    private val collectionRepository: CollectionLibraryRepository,
    private val downloadRepository: DownloadRepository,
    private val itemLibraryRepository: ItemLibraryRepository,
    private val networkService: NetworkService,
    private val userPref: UserPreferences,
    private val loginRepository: LoginRepository
) : ViewModel() {
    private val _loadingCollection = MutableLiveData<LoaderState>()
    private val _loadingSubscription = MutableLiveData<LoaderState>()
    /**
     * Written by setError and by the failure branches of getActiveSubscription; exposed below
     * through the plain LiveData type.
     */
    private val _error = LiveEvent<String>()
    private val _logout = MutableLiveData<LogoutState>()
    private val _layoutViewType = MutableLiveData<CollectionViewType>().default(CollectionViewType.GRID)
    private val _subscriptionActive = MutableLiveData<List<OwnedPremiumActiveResponse>>()
    private val _tabState = MutableLiveData<TabState>().default(TabState.TabStateCollection)
    /**
     * CollectionFilter is copied with copy(), and StateFlow drops a value equal to the current
     * one, so setting a field to its present value does not retrigger the paging flows.
     */
    private val _collectionFilterStateFlow = MutableStateFlow(CollectionFilter())

    val loadingStateCollection: LiveData<LoaderState> = _loadingCollection
    val loadingSubscription: LiveData<LoaderState> = _loadingSubscription
    val error: LiveData<String> = _error
    val logout: LiveData<LogoutState> = _logout
    val layoutViewType: LiveData<CollectionViewType> = _layoutViewType

    val subscriptionActive: LiveData<List<OwnedPremiumActiveResponse>> = _subscriptionActive
    val tabState : LiveData<TabState> = _tabState

    val collectionFilterStateFlow = _collectionFilterStateFlow.asStateFlow()

    fun setLayoutViewType(viewType: CollectionViewType) {
        _layoutViewType.value = viewType
    }

    fun onQueryChanged(query: String?) {
        _collectionFilterStateFlow.update {
            // A null query is stored as an empty string, so the filter's query is never null; the
            // catalog flow treats a blank query as no name filter.
            it.copy(searchQuery = query ?: "")
        }
    }

    fun setCollectionType(collectionType: CollectionType) {
        _collectionFilterStateFlow.update {
            it.copy(collectionType = collectionType)
        }
    }

    fun setDownloadType(downloadType: DownloadType) {
        _collectionFilterStateFlow.update {
            it.copy(downloadType = downloadType)
        }
    }

    fun resetFilter() {
        _collectionFilterStateFlow.update {
            // Replaces the whole filter, clearing the query, collection type and download type in
            // one emission.
            CollectionFilter()
        }
    }

    /**
     * Because the whole filter is debounced, typing "a", "ab", "abc" within 600 ms yields one
     * paging source for "abc". A change to the download type alone also builds a new source after
     * the pause. flatMapLatest drops the previous source's flow as soon as a newer filter arrives.
     */
    fun collectionLibraryPagingDataFlow(): Flow<PagingData<CollectionItem>> {
        return collectionFilterStateFlow
            .debounce(600L)
            .flatMapLatest { collectionFilter ->
                collectionRepository.getCollectionLibrary {
                    // Only the collection type and the query reach the paging source; the download
                    // type is applied on the client in the map step below.
                    CollectionPagingSource(
                        networkService,
                        collectionFilter.collectionType,
                        itemLibraryRepository,
                        collectionFilter.searchQuery
                    )
                }
                    .cachedIn(viewModelScope)
            }
            .map {pagingData ->
                pagingData.filter {
                    // Reads the filter's current value while filtering, not the collectionFilter
                    // that built this source, so it follows the latest download type.
                    when(collectionFilterStateFlow.value.downloadType){
                        DownloadType.ALL -> true
                        DownloadType.DOWNLOADED -> it.isDownloaded
                        DownloadType.NOT_DOWNLOADED -> !it.isDownloaded
                    }
                }
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /* For Catalog Item Subscription */
    fun getItemSubscriptionCatalog(slug: String): Flow<PagingData<ItemCatalogResponse>> =
        collectionRepository.getItemSubscriptionCatalog {
            // The slug chooses the catalog, and this source is created once per call. Each filter
            // change re-emits the latest cached page data, filtered by a case-insensitive name
            // match: the query "dog" keeps an item named "Hot Dogs".
            PremiumPagingSource(networkService, slug)
        }
            .cachedIn(viewModelScope)
            .combine(collectionFilterStateFlow) { pagingData, collectionFilter ->
                pagingData.filter { itemCatalog ->
                    if (collectionFilter.searchQuery.isNotBlank()) itemCatalog.name.contains(collectionFilter.searchQuery, ignoreCase = true) else true
                }
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * When the user is not logged in, nothing is posted, so loadingSubscription never shows
     * loading.
     */
    fun getActiveSubscription() {
        if (!userPref.getIsLogin()) return
        _loadingSubscription.postValue(LoaderState.ShowLoading)

        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.getActiveSubscription().collect { result ->
                when (result) {
                    is ResultState.Success -> {
                        val data = result.data
                        val subscriptionResponse = data?.body()
                        val status = data?.body()?.status
                        // Any status other than "error" posts the data list, including when the
                        // body is missing, in which case null is posted.
                        if (status != "error") {
                            _subscriptionActive.postValue(subscriptionResponse?.data)
                        } else {
                            _error.postValue(result.data?.message())
                        }
                        // The loader is hidden in every result branch, so a failed request does
                        // not leave it showing.
                        _loadingSubscription.postValue(LoaderState.HideLoading)
                    }

                    is ResultState.Error -> {
                        _loadingSubscription.postValue(LoaderState.HideLoading)

                        _error.postValue(result.error)
                    }

                    is ResultState.NetworkError -> {
                        _loadingSubscription.postValue(LoaderState.HideLoading)
                        // Network failures get fixed text instead of a message from the
                        // repository.
                        _error.postValue("No Internet Connection")
                    }
                }
            }
        }
    }

    fun setTabState(tabState: TabState) {
        _tabState.value = tabState
    }

    /**
     * The suspending stateIn waits for the first value and then keeps sharing the flow in
     * viewModelScope, so each call starts a collection that lasts as long as the ViewModel.
     */
    suspend fun obtainMetaKey(itemId: Int): Flow<ResultState<String>> {
        return downloadRepository.getMetaKey(itemId)
            .stateIn(viewModelScope)
    }

    fun saveItemLibrary(itemLibrary: ItemLibrary) {
        viewModelScope.launch(Dispatchers.IO) {
            itemLibraryRepository.saveItemLibrary(itemLibrary = itemLibrary)
        }
    }

    fun deleteItemLibrary(itemId: Int, userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only itemId selects the row to delete; userId is not passed on.
            itemLibraryRepository.deleteSingleItemLibrary(itemId)
        }
    }

    fun setLoadingCollection(value: LoaderState) {
        // postValue lets this be called from any thread; the value reaches observers later on the
        // main thread.
        _loadingCollection.postValue(value)
    }


    /**
     * Goes through the same error channel that getActiveSubscription uses.
     */
    fun setError(value: String) {
        _error.postValue(value)
    }


    /* Track Is Item already Download on Library Item */
    suspend fun updateAndGetIsItemAllowed(item: CollectionItem): Boolean {
        // Try calling the API to check if the user is allowed to download this item
        val response = collectionRepository.checkCollectionItemAllowed(item.itemId)

        // A success with null data or a null flag counts as not allowed, and that false is also
        // written locally. Any other result reads the stored flag instead, and an item with no
        // local row gives false.
        return if (response is ResultState.Success) {
            // API call succeeded, update local database with the result
            val isAllowed = response.data?.isAllowDownload ?: false
            itemLibraryRepository.allowDownloadItemLibrary(item.itemId, isAllowed)
            isAllowed
        } else {
            // API call failed, fallback to local database
            val itemLibrary = itemLibraryRepository.getSingleItemLibrary(item.itemId)
            itemLibrary?.isAllowDownload ?: false
        }
    }

    /**
     * Returns the launched Job. viewModelScope runs on the main dispatcher here, which is why
     * _logout can be set directly with value rather than postValue.
     */
    fun logoutDevice() = viewModelScope.launch {
        // A user who is not logged in gets no logout call and no logout state.
        if (!userPref.getIsLogin()) return@launch
        loginRepository.userLogout().collectLatest {
            _logout.value = it
        }
    }
}
