/*
 * Holds one payment record that Gson reads from JSON, with each field bound to the key named in
 * its annotation.
 */
package com.torberio.scoop.data.remote.model.payment.newPayment

import com.google.gson.annotations.SerializedName

/**
 * Because detailPayment is typed Any, Gson turns a JSON object here into a map rather than a typed
 * class.
 */
data class NewPaymentDetail(
    @SerializedName("detail_payment") val detailPayment: Any,
    @SerializedName("id") val id: Int,
    @SerializedName("payment_gateway_id") val paymentGatewayId: Int,
    @SerializedName("payment_gateway_name") val paymentGatewayName: String,
    @SerializedName("payment_status") val paymentStatus: String
)
