/*
 * Gson model for an error reply; message is read from the JSON key error, not message.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class ErrorMessageAndStatusResponse(
    @field:SerializedName("error_code") val errorCode: Int = 0,
    @field:SerializedName("error") val message: String = "",
    @field:SerializedName("status") val status: String = ""
)
