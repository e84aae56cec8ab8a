/*
 * Carries the checkout request's fields plus order_id, which is a Long rather than an Int; Gson
 * writes each value under its snake_case key.
 */
package com.torberio.scoop.data.request.recommendation

import com.google.gson.annotations.SerializedName

data class PersonalizedRecommendationPurchaseRequest(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("offer_id")
    val offerId: Int,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("position")
    val position: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("computed_at")
    val computedAt: String
)
