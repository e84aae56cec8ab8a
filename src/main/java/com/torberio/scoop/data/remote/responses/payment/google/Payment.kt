/*
 * Gson model of a purchase, carrying the product id, purchase token, purchase type, region code
 * and a raw integer purchase state.
 */
package com.torberio.scoop.data.remote.responses.payment.google

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("purchaseState")
    val purchaseState: Int,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("purchaseType")
    val purchaseType: String,
    @SerializedName("regionCode")
    val regionCode: String
)
