/*
 * Like the checkout request without offer_id: Gson sends only item_id, position, rank and the
 * computed_at string.
 */
package com.torberio.scoop.data.request.recommendation

import com.google.gson.annotations.SerializedName

data class PersonalizedRecommendationRankedRequest(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("computed_at")
    val computedAt: String
)
