/*
 * Gson model for a reply carrying only a message and numeric status code.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class EmptyDataResponse(
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("status_code")
    val statusCode: Int
)
