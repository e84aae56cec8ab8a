/*
 * Describes an active premium ownership as Gson maps it from JSON, tying a user id and status text
 * to a nested OfferBuffet.
 */
package com.torberio.scoop.data.remote.responses.detailProduct.premium

import com.torberio.scoop.data.remote.responses.common.offer.OfferBuffet
import com.google.gson.annotations.SerializedName

/**
 * The end date stays raw text, so nothing here parses or compares it.
 */
data class OwnedPremiumActiveResponse(
    @SerializedName("buffet_status")
    val buffetStatus: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("offer_buffet")
    val offerBuffet: OfferBuffet,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("valid_to")
    val validTo: String
)
