package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Generic envelope where message reads the message key, or else status through Gson's alternate
 * name, and statusCode reads status_code.
 */
data class WrapperResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName(
        value = "message",
        alternate = ["status"]
    )
    val message: String?,
    @SerializedName("status_code")
    val statusCode: Int,
)
