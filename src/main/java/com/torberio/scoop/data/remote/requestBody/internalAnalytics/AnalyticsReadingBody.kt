/*
 * Wraps stored reading analytics records for upload; Gson writes the list as the JSON array
 * pageviews.
 */
package com.torberio.scoop.data.remote.requestBody.internalAnalytics

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.google.gson.annotations.SerializedName

data class AnalyticsReadingBody(
    @SerializedName("pageviews") val pageViews: List<AnalyticsReading>,
)
