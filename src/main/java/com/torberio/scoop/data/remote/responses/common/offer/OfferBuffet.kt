/*
 * Gson target that pairs a buffet duration string and buffet id with one nested offer read from
 * the key offer.
 */
package com.torberio.scoop.data.remote.responses.common.offer

import com.google.gson.annotations.SerializedName

data class OfferBuffet(
    @SerializedName("buffet_duration")
    val buffetDuration: String,
    @SerializedName("offer")
    val offers: Offers,
    @SerializedName("offer_buffet_id")
    val offerBuffetId: Int
)
