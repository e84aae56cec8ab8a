/*
 * Holds three counts that Gson reads from the JSON keys app_opens, downloads and pageviews.
 */
package com.torberio.scoop.data.remote.responses.analytics

import com.google.gson.annotations.SerializedName

/**
 * Each count is nullable, so a missing key gives null rather than zero.
 */
data class AnalyticsRecordedResponse(
    @SerializedName("app_opens")
    val appOpens: Int?,
    @SerializedName("downloads")
    val downloads: Int?,
    @SerializedName("pageviews")
    val pageViews: Int?
)
