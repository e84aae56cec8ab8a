/*
 * Drives the smart pin landing screen. On creation it starts an analytics session for the
 * location, and getLocation then loads that location and switches loading on, which starts
 * validation of the device position against it. Four state flows hold the loaded location, a
 * validation result, the loading switch and the selected filter categories, and uiState merges
 * them through SmartPinStateMapper while the screen observes it. retry clears the state before
 * loading again.
 */
package com.torberio.scoop.presentation.smartpin.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.SmartPinLandingFactory
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import unnamed.SmartPinLandingLoadLocation
import unnamed.ExploreIdle
import unnamed.PinRepository
import unnamed.SmartPinLandingState
import unnamed.SmartPinLocationUseCase
import unnamed.SmartPinAnalyticsHolder
import unnamed.SmartPinStateMapper

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = SmartPinLandingFactory::class)
class SmartPinLandingViewModel @AssistedInject constructor(
    @Assisted val locationId: String,
    @Assisted val source: SmartPinAnalyticsSource,
    internal val smartPinRepository: PinRepository,
    private val smartPinLocationValidator: SmartPinLocationUseCase,
    private val smartPinAnalyticsTracker: SmartPinAnalyticsHolder
): ViewModel() {
    internal val initialLocation = MutableStateFlow<InitialLocationModel?>(null)
    internal val validatedLocation = MutableStateFlow<ValidatedSmartPinLocation?>(null)
    private val isLoading = MutableStateFlow<Boolean>(false)
    private val selectedItems = MutableStateFlow<Set<SmartPinFilterCategory>>(emptySet())

    private var hasValidated = false
    private var validationJob: Deferred<ValidatedSmartPinLocation?>? = null


    init {
        val smartPinSession = SmartPinSession(
            locationId = locationId,
            source = source
        )
        // The session is started once per view model instance, before any location is loaded, so
        // it is tied to the assisted locationId and source.
        smartPinAnalyticsTracker.startSession(smartPinSession = smartPinSession)
    }

    /**
     * transformLatest cancels collection of the previous explore flow whenever the location or the
     * loading switch changes, so only the newest combination feeds uiState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val exploreFlow = combine(
        initialLocation,
        isLoading
    ) { initialLocation, isLoading ->
        initialLocation to isLoading
    }.transformLatest { (initialLoc, isLoading) ->
        // Explores only while a location is known and loading is on; otherwise stays idle.
        val fis = if (initialLoc == null || !isLoading) {
            flowOf(ExploreIdle)
        } else {
            explore(initialLoc)
        }
        emitAll(fis)
    }

     /**
      * WhileSubscribed(5000) keeps the merged state running for five seconds after the last
      * collector leaves, so a quick resubscribe, as on rotation, does not restart exploration.
      * Until the first emission, observers see a default SmartPinLandingState.
      */
     val uiState = combine(
        flow = initialLocation,
        flow2 = validatedLocation,
        flow3 = exploreFlow,
        flow4 = selectedItems
    ) { location, validatedLoc, onsiteCatalog, selectedItems ->
        SmartPinStateMapper(
            initialLocation = location,
            validatedSmartPin = validatedLoc,
            onsiteCatalog = onsiteCatalog,
            selectedItems = selectedItems
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SmartPinLandingState()
    )

    /**
     * This is a cold flow: each collection runs one validation and emits that single result, which
     * may be null.
     */
    private fun explore(initialLocation: InitialLocationModel): Flow<ValidatedSmartPinLocation?> = flow {
        emit(
            validateLocation(
                initialLocation = initialLocation,
                latitude = initialLocation.latitude,
                longitude = initialLocation.longitude
            )
        )
    }

    // Keeps the running validation so it can be observed while it is awaited.
    private suspend fun validateLocation(
        initialLocation: InitialLocationModel,
        latitude: Double,
        longitude: Double
    ): ValidatedSmartPinLocation? {
        // The validation runs in viewModelScope rather than in the collecting coroutine, so
        // cancelling the awaiting flow cancels only the await and not the validation itself.
        val job = viewModelScope.async {
            smartPinLocationValidator.validate(initialLocation, latitude, longitude)
        }
        validationJob = job
        return job.await()
    }

    /**
     * Loads the location the first time, then turns loading on so that the device is checked
     * against it. A failed load leaves loading off and shows its error.
     */
    fun getLocation() {
        viewModelScope.launch {
            // The load runs only while no location is held, so a repeat call after a successful
            // load goes straight to switching loading on.
            if (initialLocation.value == null) {
                SmartPinLandingLoadLocation(this@SmartPinLandingViewModel)()
            }
            // This is read after the load returns. If the load left the location null, loading is
            // set off and exploreFlow stays idle.
            isLoading.value = initialLocation.value != null
        }
    }

    /** Starts over after an error: the location is loaded and checked again. */
    fun retry() {
        // Loading goes off before the location is cleared, so exploreFlow drops to idle.
        // getLocation then sees a null location and loads it again.
        isLoading.value = false
        validatedLocation.value = null
        initialLocation.value = null
        getLocation()
    }
}
