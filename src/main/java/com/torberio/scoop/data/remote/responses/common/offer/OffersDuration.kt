/*
 * Gson target that reads the JSON key id into offerId and buffet_duration into duration.
 */
package com.torberio.scoop.data.remote.responses.common.offer

import com.google.gson.annotations.SerializedName

data class OffersDuration(
    @SerializedName("id")
    val offerId: Int,
    @SerializedName("buffet_duration")
    val duration: String
)
