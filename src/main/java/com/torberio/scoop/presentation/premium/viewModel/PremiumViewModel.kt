/*
 * Loads premium packages for the premium screen and exposes them, with loader, error and
 * network-error signals, through LiveData. On construction, the banner is read from saved state,
 * or built from a discovery package, and then the owned-premium fetch starts. For logged-in users,
 * that fetch fills listOwnedPremiumId and, on success, chains into getPremiumPackage. Logged-out
 * users go straight to the package fetch. Package results fill premiumData and append to listSlug.
 * When a banner exists, its slug is posted as selected and a paged catalog flow is built for it,
 * which also sends an analytics event.
 */
package com.torberio.scoop.presentation.premium.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.remote.responses.category.premium.banner.PremiumPackageResponse
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.data.repository.premium.PremiumRepository
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.discovery.DiscoverPackage
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.fromSlugToCapitalizeEachLetter
import com.torberio.scoop.presentation.utils.utility.connection.InternetConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The Application goes both to AndroidViewModel and into app, which the connectivity check uses
 * before each fetch.
 */
class PremiumViewModel @Inject constructor(
    private val repository: PremiumRepository,
    private val userPref: UserPreferences,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val app: Application, savedState: SavedStateHandle
) : AndroidViewModel(app), PremiumViewModelContract {

    private val _premiumData = MutableLiveData<List<PremiumPackageResponse>>()
    val premiumData:LiveData<List<PremiumPackageResponse>> = _premiumData

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    private val _networkError = MutableLiveData<Boolean>()
    val networkError: LiveData<Boolean> = _networkError
    /**
     * ShowLoading is posted when a fetch starts, and HideLoading on each success, error,
     * network-error and exception branch. A logged-in load therefore shows the loader twice, once
     * for each chained request.
     */
    private val _state = MutableLiveData<LoaderState>()
    val state: LiveData<LoaderState> = _state


    /**
     * Read straight from the saved-state key, but replaced in init when a discovery package is
     * also present, so the discovery package takes precedence.
     */
    var singlePremiumBanner: PremiumBannersResponse? = savedState["key_intent_single_premium"]
    private val discoverPackage: DiscoverPackage? = savedState["singlePremium"]

    var selectedSlug = MutableLiveData<String>()
    /**
     * Slugs are only appended here, so each successful package fetch adds its slugs after any
     * already present.
     */
    var listSlug = mutableListOf<String>()
    /**
     * Ids are only appended here, so calling getOwnedPremiumActive again adds the same ids a
     * second time.
     */
    var listOwnedPremiumId = mutableListOf<Int>()
    var selectedPremium = MutableLiveData<PremiumPackageResponse>()
    var isPremiumActive = MutableLiveData<Boolean>()

    init {
        // The banner's second argument is an empty string; the other four fields come from the
        // discovery package.
        if (discoverPackage != null) {
            singlePremiumBanner =
                PremiumBannersResponse(
                    discoverPackage.imageHighRes, emptyString(), discoverPackage.mediaBaseUrl, discoverPackage.name, discoverPackage.slug
                )
        }
        // Runs on every construction, whether or not a banner exists, so the package list loads on
        // both entry paths.
        getOwnedPremiumActive()
        singlePremiumBanner?.let {
            // A null slug becomes an empty string, so observers never receive null.
            selectedSlug.postValue(it.slug ?: emptyString())
            // getItemPremiumCatalog is a suspend function, hence the launch; calling it here sends
            // the analytics event for the preselected slug.
            viewModelScope.launch { getItemPremiumCatalog(singlePremiumBanner?.slug ?: emptyString()) }
        }
    }

    /**
     * Packages load only after the owned lookup succeeds. An error, network failure or exception
     * in that lookup leaves premiumData unset for logged-in users.
     */
    override fun getOwnedPremiumActive() {
        if (userPref.getIsLogin()) {
            _state.postValue(LoaderState.ShowLoading)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // When offline, the network error is posted without calling the repository. A
                    // NoInternetException thrown during collection is mapped to the same signal.
                    if (InternetConnection.hasInternetConnection(app)) {
                        repository.getOwnedPremiumActive().collect { state ->
                            when (state) {
                                is ResultState.Success -> {
                                    // Each owned entry contributes its offerBuffet.offers.offerId.
                                    // A null body or data adds nothing but still proceeds to the
                                    // package fetch.
                                    state.data?.body()?.data?.forEach {
                                        listOwnedPremiumId.add(it.offerBuffet.offers.offerId)
                                    }
                                    _state.postValue(LoaderState.HideLoading)
                                    getPremiumPackage()
                                }
                                is ResultState.Error -> {
                                    _state.postValue(LoaderState.HideLoading)
                                    _error.postValue(state.error)
                                }
                                is ResultState.NetworkError -> {
                                    _state.postValue(LoaderState.HideLoading)
                                    _networkError.postValue(true)
                                }
                            }
                        }
                    } else {
                        _state.postValue(LoaderState.HideLoading)
                        _networkError.postValue(true)
                    }
                } catch (throwable: Throwable) {
                    if (throwable is NoInternetException) {
                        _state.postValue(LoaderState.HideLoading)
                        _networkError.postValue(true)
                    } else {
                        _state.postValue(LoaderState.HideLoading)
                        _error.postValue(throwable.message)
                    }
                }
            }
        } else {
            getPremiumPackage()
        }
    }

    override fun getPremiumPackage() {
        _state.postValue(LoaderState.ShowLoading)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    if (InternetConnection.hasInternetConnection(app)) {
                        repository.getPremiumPackage().collect { state ->
                            when (state) {
                                is ResultState.Success -> {
                                    // Null entries are dropped, and an empty list is still posted
                                    // and adds no slugs. A null body, data or results instead
                                    // posts the response message, possibly null, as the error.
                                    state.data?.body()?.data?.results?.filterNotNull()?.let {
                                        _premiumData.postValue(it)
                                        _state.postValue(LoaderState.HideLoading)
                                        it.forEach { slug ->
                                            listSlug.add(slug.slug)
                                        }
                                    } ?: run {
                                        _state.postValue(LoaderState.HideLoading)
                                        _error.postValue(state.data?.message())
                                    }
                                }
                                is ResultState.Error -> {
                                    _state.postValue(LoaderState.HideLoading)
                                    _error.postValue(state.error)
                                }
                                is ResultState.NetworkError -> {
                                    _state.postValue(LoaderState.HideLoading)
                                    _networkError.postValue(true)
                                }
                            }
                        }
                    } else {
                        _state.postValue(LoaderState.HideLoading)
                        _networkError.postValue(true)
                    }
                } catch (throwable: Throwable) {
                    if (throwable is NoInternetException) {
                        _state.postValue(LoaderState.HideLoading)
                        _networkError.postValue(true)
                    } else {
                        _state.postValue(LoaderState.HideLoading)
                        _error.postValue(throwable.message)
                    }
                }
            }
    }

    /**
     * Sends an analytics event with the slug in capitalized-word form plus the raw slug. It then
     * returns the repository's paging flow, cached in viewModelScope so collectors share loaded
     * pages for the ViewModel's lifetime, with upstream work on IO.
     */
    override suspend fun getItemPremiumCatalog(slug: String): Flow<PagingData<ItemCatalogResponse>> {
        firebaseAnalyticsManager.sendAnalyticsPremiumSelected(slug.fromSlugToCapitalizeEachLetter(), slug)
        return repository.getItemPremiumCatalog(slug)
            .cachedIn(
                viewModelScope
            ).flowOn(Dispatchers.IO)
    }
}
