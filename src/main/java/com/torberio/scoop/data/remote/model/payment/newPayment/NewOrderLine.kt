/*
 * Describes one order line as Gson reads it: totalPrice and finalPrice are Doubles, totalDiscount
 * is an Int, isDiscount is a flag, and offer is a nested NewOffer.
 */
package com.torberio.scoop.data.remote.model.payment.newPayment

import com.google.gson.annotations.SerializedName

data class NewOrderLine(
    @SerializedName("final_price")
    val finalPrice: Double,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_discount")
    val isDiscount: Boolean,
    @SerializedName("offer")
    val offer: NewOffer,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("total_discount")
    val totalDiscount: Int,
    @SerializedName("total_price")
    val totalPrice: Double
)
