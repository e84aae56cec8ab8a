/*
 * Request body reporting that an item was bought at a location, with its source, order and offer
 * identifiers.
 */
package com.torberio.scoop.data.request.smartpin

import com.google.gson.annotations.SerializedName

/**
 * Every field is required; orderId is a Long while the other numeric identifiers are Int.
 */
data class SmartPinAnalyticsItemPurchaseRequest(
    @SerializedName("location_id") val locationId: String,
    @SerializedName("source_id") val sourceId: Int,
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("offer_id") val offerId: Int,
)
