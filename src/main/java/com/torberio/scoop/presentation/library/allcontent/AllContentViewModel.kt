/*
 * Collects the owned-collection use case and maps each resource to events: a loading flag in
 * messageLiveData, and the sections or the error in contentLiveData. Starting a fetch cancels the
 * one still running, so only the latest load writes its results. The connection state is sampled
 * once at the start of each fetch.
 */
package com.torberio.scoop.presentation.library.allcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.state.CollectionResource
import com.torberio.scoop.domain.usecase.GetOwnedCollectionLibraryUseCase
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils
import com.torberio.scoop.presentation.uikit.extension.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.UiState2

/**
 * Loads the owned items of the library, grouped by section, for the "all content" tab.
 */
@HiltViewModel
class AllContentViewModel @Inject constructor(
    private val useCase: GetOwnedCollectionLibraryUseCase,
    val connectionNetworkUtils: ConnectionNetworkUtils,
    val userRepository: UserRepository,
) : ViewModel() {

    /** The sections (Success), an error, or both when only the local copy could be shown. */
    val contentLiveData = MutableLiveData<Event<UiState2>>()

    /** True while a load runs. */
    val messageLiveData = MutableLiveData<Event<Boolean>>()

    /** Whether the device was online at the last load. */
    val stateFlow = MutableStateFlow(true)

    /**
     * Holds the running fetch, if any; fetchContent and refresh share it.
     */
    private var fetchJob: Job? = null

    fun fetchContent() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The connection state is sampled once per fetch, before the use case runs; the
            // fragment shows its offline dialog when it turns false.
            stateFlow.value = connectionNetworkUtils.isNetworkAvailable()
            // Every resource other than Loading clears the loading flag before its content is
            // posted.
            useCase().collect { resource ->
                when (resource) {
                    is CollectionResource.Loading -> messageLiveData.value = Event(true)
                    is CollectionResource.Success -> {
                        messageLiveData.value = Event(false)
                        contentLiveData.value = Event(UiState2.Success(resource.data))
                    }
                    is CollectionResource.SuccessEmpty -> {
                        messageLiveData.value = Event(false)
                        // An empty result is posted as Success with no sections, which the
                        // fragment shows as its empty state.
                        contentLiveData.value = Event(UiState2.Success(emptyList<Any>()))
                    }
                    is CollectionResource.SuccessWithError -> {
                        messageLiveData.value = Event(false)
                        // Partial data keeps its error, so the screen shows both.
                        contentLiveData.value = Event(UiState2.SuccessWithError(resource.data, resource.error))
                    }
                    is CollectionResource.Error -> {
                        messageLiveData.value = Event(false)
                        contentLiveData.value = Event(UiState2.Error(resource.error))
                    }
                }
            }
        }
    }

    fun refresh() = fetchContent()
}
