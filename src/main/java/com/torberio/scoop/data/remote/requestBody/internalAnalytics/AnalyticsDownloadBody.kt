/*
 * Wraps stored download analytics records for upload; Gson writes the list under the JSON key
 * downloads.
 */
package com.torberio.scoop.data.remote.requestBody.internalAnalytics

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.google.gson.annotations.SerializedName

data class AnalyticsDownloadBody(
    @SerializedName("downloads") val download: List<AnalyticsDownload>
)
