/*
 * Wraps the recorded counts under the single JSON key recorded.
 */
package com.torberio.scoop.data.remote.responses.analytics

import com.google.gson.annotations.SerializedName

data class InternalAnalyticsResponse(
    @SerializedName("recorded")
    val recorded: AnalyticsRecordedResponse
)
