/*
 * Gson turns this into a JSON body keyed item_id, offer_id, position, rank and computed_at;
 * computedAt is sent as the given string, with no parsing.
 */
package com.torberio.scoop.data.request.recommendation

import com.google.gson.annotations.SerializedName

data class PersonalizedRecommendationCheckoutRequest(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("offer_id")
    val offerId: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("computed_at")
    val computedAt: String
)
