/*
 * Gson-mapped record tying a payment id to its order and gateway ids, with created and modified
 * read as nested objects rather than strings.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class DetailPayment(
    @SerializedName("created")
    val created: PaymentCreated,
    @SerializedName("id")
    val id: Int,
    @SerializedName("modified")
    val modified: PaymentModified,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("payment_gateway_id")
    val paymentGatewayId: Int
)
