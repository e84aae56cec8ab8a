/*
 * Gson model for a reply carrying only a status string.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class StatusOnlyResponse(
    @field:SerializedName("status") val status: String
)
