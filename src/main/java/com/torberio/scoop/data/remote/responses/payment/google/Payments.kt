/*
 * Decodes a fuller payment record: amount with currency code, integer status, active flag, user,
 * order and gateway ids, and two timestamps.
 */
package com.torberio.scoop.data.remote.responses.payment.google

import com.google.gson.annotations.SerializedName

/**
 * The gateway key here is paymentgateway_id, unlike DetailPayment's payment_gateway_id, so each
 * model reads the gateway id only from its own JSON shape.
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
    val orderId: Long,
    @SerializedName("payment_datetime")
    val paymentDatetime: PaymentDateTime,
    @SerializedName("payment_status")
    val paymentStatus: Int,
    @SerializedName("paymentgateway_id")
    val paymentGatewayId: Int,
    @SerializedName("user_id")
    val userId: Int
)
