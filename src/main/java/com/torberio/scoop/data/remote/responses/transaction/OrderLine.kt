/*
 * Models one line of a transaction's order as parsed by Gson, with each property bound to its JSON
 * key through SerializedName.
 */
package com.torberio.scoop.data.remote.responses.transaction

import com.torberio.scoop.data.remote.responses.common.offer.Offers
import com.google.gson.annotations.SerializedName

/**
 * No property is nullable or has a default, so every key is expected in the JSON; offer nests a
 * whole Offers object.
 */
data class OrderLine(
    @SerializedName("final_price")
    val finalPrice: Double,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_discount")
    val isDiscount: Boolean,
    @SerializedName("offer")
    val offer: Offers,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("total_discount")
    val totalDiscount: Double,
    @SerializedName("total_price")
    val totalPrice: Double
)
