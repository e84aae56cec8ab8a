/*
 * Gson model for an error reply whose untyped data sits beside a message and status code.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class ErrorDataAndMessageResponse(
    @field:SerializedName("data") val `data`: Any,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("status_code") val statusCode: Int
)
