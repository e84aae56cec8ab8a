package unnamed

import com.torberio.scoop.presentation.smartpin.landing.ValidatedSmartPinLocation

/** No location check is running: no location is known yet, or loading is off. */
data object ExploreIdle : ValidatedSmartPinLocation
