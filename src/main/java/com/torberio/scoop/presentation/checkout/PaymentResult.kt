package com.torberio.scoop.presentation.checkout

/**
 * The outcome of a payment as the checkout screen reports it to the user.
 */
sealed class PaymentResult {
    data class Success(val message: String) : PaymentResult()
    data class Pending(val message: String) : PaymentResult()
    data class Failed(val message: String) : PaymentResult()
    data class Cancelled(val message: String) : PaymentResult()
    object PollingTimeout : PaymentResult()
    data class Error(val message: String) : PaymentResult()
}
