package com.torberio.scoop.presentation.smartpin.landing

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import unnamed.ErrorPayload

/**
 * The result of checking the device against a smart pin location: the user is there, or the
 * error that keeps the session from starting.
 */
interface ValidatedSmartPinLocation {

    data class Valid(val location: InitialLocationModel) : ValidatedSmartPinLocation

    data class Invalid(val error: ErrorPayload) : ValidatedSmartPinLocation
}

/** A catalogue category that the user picked as a filter, by its name and slug. */
data class SmartPinFilterCategory(
    val name: String,
    val slug: String,
)
