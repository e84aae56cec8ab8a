package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel

/** What the smart pin landing page shows. */
sealed interface LocationUiState

/** Nothing loaded yet. */
data object DefaultContent : LocationUiState

/** The location is known; [newUser] tells whether the location check has gone through. */
data class LoadedState(val model: InitialLocationModel, val newUser: Boolean) : LocationUiState

/** A one-time event of the landing page. */
sealed interface SmartPinLandingEvent

/** The location was validated: the page goes on to its products. */
data class LocationEngineEvent(val locationInfo: InitialLocationModel) : SmartPinLandingEvent

/** The state of the location check. */
sealed interface LocationResult2

/** The check is ready to start. */
data object EmitTrigger : LocationResult2

/** The device is at the location. */
data class ValidatedLocation(val locationInfo: InitialLocationModel) : LocationResult2

/** The check is running. */
data object LocationChecking : LocationResult2
