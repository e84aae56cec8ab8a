/*
 * Event names kept as compile-time string constants, so each event is logged under the same name
 * wherever it is used.
 */
package com.torberio.scoop.presentation.checkout.validation

/**
 * Analytics event names of the payment validation screen.
 */
object AnalyticsEvents {
    const val VALIDATE_PAYMENT_PROCESS_SUCCESS = "validate_payment_process_success"
    const val VALIDATE_PAYMENT_PROCESS_FAIL = "validate_payment_process_fail"
    const val GOOGLE_PAYMENT_PENDING = "google_payment_pending"
    const val GOOGLE_PAYMENT_UNSPECIFIED_STATE = "google_payment_unspecified_state"
}
