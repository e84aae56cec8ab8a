package com.torberio.scoop.data.model

import com.google.gson.annotations.SerializedName

/**
 * A reply that carries only a message, as the account endpoints send.
 */
data class MessageResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: Int? = null,
    @SerializedName("status") val status: String? = null
)
