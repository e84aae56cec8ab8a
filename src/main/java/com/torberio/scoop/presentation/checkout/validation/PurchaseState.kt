package com.torberio.scoop.presentation.checkout.validation

/**
 * The payment status that the checkout hands to the validation screen with its body.
 */
object PurchaseState {
    const val PURCHASED = "SUCCESS"
    const val PENDING = "PENDING"
    const val UNSPECIFIED_STATE = "UNSPECIFIED_STATE"
}
