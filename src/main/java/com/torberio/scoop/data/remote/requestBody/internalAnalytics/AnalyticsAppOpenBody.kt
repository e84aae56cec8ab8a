/*
 * Wraps stored app-open analytics records in one Gson body, serialized as the JSON array
 * app_opens.
 */
package com.torberio.scoop.data.remote.requestBody.internalAnalytics

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.google.gson.annotations.SerializedName

data class AnalyticsAppOpenBody (
    @SerializedName("app_opens") val appOpens: List<AnalyticsAppOpen>
)
