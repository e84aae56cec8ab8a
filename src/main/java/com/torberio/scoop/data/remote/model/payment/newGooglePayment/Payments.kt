/*
 * Maps one payment record from snake_case JSON keys to camelCase properties through Gson's
 * SerializedName, with its creation and payment times held in their own nested objects.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

/**
 * Both amount and paymentStatus are kept as the raw integers from the JSON, and nothing here maps
 * the status code to a named state.
 */
data class Payments(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("created")
    val created: PaymentCreated,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("payment_datetime")
    val paymentDatetime: PaymentDateTime,
    @SerializedName("payment_status")
    val paymentStatus: Int,
    @SerializedName("paymentgateway_id")
    val paymentGatewayId: Int,
    @SerializedName("user_id")
    val userId: Int
)
