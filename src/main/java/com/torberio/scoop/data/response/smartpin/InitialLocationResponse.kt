/*
 * Gson maps an initial location payload here. Latitude, longitude, radius and reading progress
 * arrive as nullable strings, so they need converting before any numeric use.
 */
package com.torberio.scoop.data.response.smartpin

import com.google.gson.annotations.SerializedName

data class InitialLocationResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("radius_meters") val radiusMeters: String?,
    @SerializedName("reading_progress") val readingProgress: String?
)
