package unnamed

import android.location.Location

/** The result of a smart pin location check. */
sealed interface SmartPinLocationResult {

    data class LocationSuccess(val analyticsFlag: Boolean, val location: Location) : SmartPinLocationResult

    data class Error(val error: ErrorPayload) : SmartPinLocationResult
}
