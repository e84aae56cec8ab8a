/*
 * Gson-mapped Google purchase fields whose JSON keys stay camelCase. If a key is missing, Gson
 * leaves that property null or zero even when its Kotlin type is non-null.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class GooglePayment(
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
