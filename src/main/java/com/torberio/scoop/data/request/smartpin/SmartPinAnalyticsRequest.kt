/*
 * Request body for an analytics event tied only to a location and a source, with no item.
 */
package com.torberio.scoop.data.request.smartpin

import com.google.gson.annotations.SerializedName

data class SmartPinAnalyticsRequest(
        @SerializedName("location_id") val locationId: String,
        @SerializedName("source_id") val sourceId: Int,
)
