/*
 * Gson model for the payment attached to a past order, as nested in HistoryTransactionResponse.
 */
package com.torberio.scoop.data.remote.responses.transaction

import com.google.gson.annotations.SerializedName

/**
 * Identifies the payment gateway by both its id and its name.
 */
data class Payment(
    @SerializedName("id")
    val id: Int,
    @SerializedName("payment_gateway_id")
    val paymentGatewayId: Int,
    @SerializedName("payment_gateway_name")
    val paymentGatewayName: String
)
