/*
 * Builds the reader's smart-pin screen state as one StateFlow by combining a location-sync result
 * with the reading position and connection flags. When a location is supplied, init starts an
 * analytics session and keeps the offline flag in step with the network. The sync itself runs only
 * while uiState has collectors. The page limit comes from the location's reading progress and the
 * total page count, and the preview limit is reached once the current page passes it.
 */
package com.torberio.scoop.presentation.reader.viewModel

import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ReaderSmartPinViewModel @dagger.assisted.AssistedInject constructor(
    @dagger.assisted.Assisted private val locationInfo: com.torberio.scoop.domain.model.smartpin.InitialLocationModel?,
    @dagger.assisted.Assisted itemId: Int,
    private val getRealTimeLocationState: unnamed.ChannelSource,
    private val getMockLocationUseCase: unnamed.LocationHolder,
    private val isLocationEnabledUseCase: unnamed.AppContextHolder,
    private val smartPinRepository: unnamed.PinRepository,
    private val connectionNetworkUtils: ConnectionNetworkUtils,
    smartPinAnalyticsTracker: unnamed.SmartPinRepository
) : androidx.lifecycle.ViewModel() {

    /**
     * Null means sync the location, while a non-null payload replaces the content with an Error;
     * transformLatest cancels any running sync whenever this value changes.
     */
    private val _pageRequests = kotlinx.coroutines.flow.MutableStateFlow<unnamed.ErrorPayload?>(null)
    private val _readingPosition = kotlinx.coroutines.flow.MutableStateFlow<ReadingPosition?>(null)
    /**
     * Set to true while the network is disconnected by observeConnection, and exposed as
     * isOffline.
     */
    private val _isLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
    private val _isRefreshing = kotlinx.coroutines.flow.MutableStateFlow(false)
    private val _hasError = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * WhileSubscribed(5_000) keeps the upstream, including a running sync, alive for five seconds
     * after the last collector leaves, so a shorter gap does not restart it; the default state is
     * shown until the first combined value.
     */
    val uiState: kotlinx.coroutines.flow.StateFlow<unnamed.ReaderSmartPinState> = kotlinx.coroutines.flow.combine(
        _pageRequests
            .transformLatest<unnamed.ErrorPayload?, unnamed.SmartPinUiState> { error ->
                emitAll(
                    when {
                        // Checked first, so a null location yields Idle even when an error payload
                        // is set.
                        locationInfo == null -> kotlinx.coroutines.flow.flowOf(unnamed.SmartPinUiState.Idle)
                        error != null -> kotlinx.coroutines.flow.flowOf(unnamed.SmartPinUiState.Error(error))
                        else -> observeLocation(locationInfo)
                    }
                )
            },
        _readingPosition,
        _isLoading,
        _isRefreshing,
        _hasError
    ) { uiState, readingPosition, isLoading, isRefreshing, hasError ->
        val maxAllowedPage = resolveMaxAllowedPage(
            readingProgress = locationInfo?.readingProgress,
            readingPosition = readingPosition
        )
        // isPreviewLimitReached needs both a limit and a position: with limit 75, current page 76
        // gives true and page 75 gives false.
        unnamed.ReaderSmartPinState(
            content = uiState,
            isPreviewLimitReached = maxAllowedPage != null && readingPosition != null && readingPosition.currentPage > maxAllowedPage,
            isAudioSummaryLimitReached = hasError,
            maxAllowedPage = maxAllowedPage,
            isOffline = isLoading,
            isReconnecting = isRefreshing
        )
    }.stateIn(
        scope = viewModelScope,
        started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5_000),
        initialValue = unnamed.ReaderSmartPinState()
    )

    init {
        // Both the session and the connection watcher start only when there is a location; without
        // one, isOffline stays false.
        if (locationInfo != null) {
            smartPinAnalyticsTracker.startSession(locationInfo.toSession(), itemId)
            viewModelScope.launch { observeConnection() }
        }
    }

    private fun observeLocation(
        location: com.torberio.scoop.domain.model.smartpin.InitialLocationModel
    ): Flow<unnamed.SmartPinUiState> = kotlinx.coroutines.flow.flow {
        // Each repository result is folded: success becomes Offline carrying the data, and failure
        // becomes Error wrapping the failure cause.
        emitAll(
            smartPinRepository.syncSmartPinLocation(
                lat = location.lat,
                fullAddress = location.fullAddress
            ).map { result ->
                result.fold(
                    onSuccess = { resData ->
                        unnamed.SmartPinUiState.Offline(resData)
                    },
                    onFailure = {
                        unnamed.SmartPinUiState.Error(unnamed.ErrorPayload(it))
                    }
                )
            }
        )
    }

    /**
     * Suspends for as long as the connection flow keeps emitting; because it runs in
     * viewModelScope, it ends when the ViewModel is cleared.
     */
    private suspend fun observeConnection() {
        connectionNetworkUtils.observeConnectionState().collect { isConnected ->
            _isLoading.value = !isConnected
        }
    }

    private fun resolveMaxAllowedPage(
        readingProgress: Int?,
        readingPosition: ReadingPosition?
    ): Int? {
        // No limit applies without progress, at full progress, without a position, or when there
        // are no pages.
        if (readingProgress == null || readingProgress >= MAX_READING_PROGRESS || readingPosition == null || readingPosition.totalPage <= 0) {
            return null
        }
        // Progress is a percentage of total pages, rounded and then clamped: 30 with 250 pages
        // gives 75, and 1 with 10 pages gives 0.1, which rounds to 0 and is clamped up to 1.
        return (readingPosition.totalPage.toDouble() * readingProgress / 100.0)
            .roundToInt()
            .coerceIn(1, readingPosition.totalPage)
    }

    /**
     * Dagger supplies the repositories and utilities, so callers pass only the location and the
     * item id through create.
     */
    @dagger.assisted.AssistedFactory
    interface Factory {
        fun create(
            locationInfo: com.torberio.scoop.domain.model.smartpin.InitialLocationModel?,
            itemId: Int
        ): ReaderSmartPinViewModel
    }

    companion object {
        /**
         * Reading progress at or above this value turns off the page limit.
         */
        const val MAX_READING_PROGRESS = 100
    }

    data class ReadingPosition(
        val currentPage: Int,
        val totalPage: Int
    )
}
