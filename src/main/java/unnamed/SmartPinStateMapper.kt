package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.smartpin.landing.SmartPinFilterCategory
import com.torberio.scoop.presentation.smartpin.landing.ValidatedSmartPinLocation

object SmartPinStateMapper {

    /**
     * The landing page's state from its flows: the loaded location, a failed load, and the result
     * of the location check (ExploreIdle while none runs, null while it gives no answer).
     */
    operator fun invoke(
        initialLocation: InitialLocationModel?,
        validatedSmartPin: ValidatedSmartPinLocation?,
        onsiteCatalog: ValidatedSmartPinLocation?,
        @Suppress("UNUSED_PARAMETER") selectedItems: Set<SmartPinFilterCategory>,
    ): SmartPinLandingState = map(
        initialData = initialLocation,
        errorState = (validatedSmartPin as? ValidatedSmartPinLocation.Invalid)?.error,
        internalState = when (onsiteCatalog) {
            is ValidatedSmartPinLocation.Valid -> ValidatedLocation(onsiteCatalog.location)
            is ValidatedSmartPinLocation.Invalid -> FailedState(onsiteCatalog.error)
            ExploreIdle -> EmitTrigger
            else -> LocationChecking
        },
        emittedEvents = emptySet(),
    )

    fun map(
        initialData: InitialLocationModel?,
        errorState: ErrorPayload?,
        internalState: LocationResult2,
        emittedEvents: Set<LocationEngineEvent>
    ): SmartPinLandingState {

        // Derive newUser flag from the raw location engine state
        val newUser = when (internalState) {
            is EmitTrigger -> true
            is ValidatedLocation -> true
            is LocationChecking -> false
            is FailedState -> false
        }

        // The order of the branches sets priority. errorState beats a FailedState engine, and
        // either one hides initialData even when it is present.
        val uiState = when {
            // A reported error always wins
            errorState != null -> ErrorState2(errorState)
            // Show error values
            internalState is FailedState -> ErrorState2(internalState.errorState)
            // Show data
            initialData != null -> LoadedState(model = initialData, newUser = newUser)
            // Otherwise show the default content
            else -> DefaultContent
        }

        // Only events that have not been emitted yet are passed on
        val baseEvents = when (internalState) {
            is ValidatedLocation -> listOf(LocationEngineEvent(internalState.locationInfo))
            else -> emptyList()
        }

        // Removing the emitted events relies on LocationEngineEvent equality. Effects are empty
        // unless the state is ValidatedLocation and its event is not yet in emittedEvents.
        return SmartPinLandingState(
            content = uiState,
            events = baseEvents - emittedEvents
        )
    }
}
