/*
 * Pairs an offer's display name with its numeric offer_id and is nested inside each NewOrderLine.
 */
package com.torberio.scoop.data.remote.model.payment.newPayment

import com.google.gson.annotations.SerializedName

data class NewOffer(
    @SerializedName("name")
    val name: String,
    @SerializedName("offer_id")
    val offerId: Int
)
