package com.torberio.scoop.data.remote.requestBody.payment.processPayment

import com.google.gson.annotations.SerializedName

/**
 * This data class is used to correctly structure the Process payment request body.
 */
data class CheckoutPlatformProcessPaymentBody(
    @SerializedName("order_id") val orderId: Long
)
