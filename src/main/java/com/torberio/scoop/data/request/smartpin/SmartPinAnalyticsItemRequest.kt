/*
 * Request body for an analytics event about a single item at a location, coming from a given
 * source.
 */
package com.torberio.scoop.data.request.smartpin

import com.google.gson.annotations.SerializedName

/**
 * Both identifiers and the location are required, since no field has a default.
 */
data class SmartPinAnalyticsItemRequest(
    @SerializedName("location_id") val locationId: String,
    @SerializedName("source_id") val sourceId: Int,
    @SerializedName("item_id") val itemId: Int,
)
