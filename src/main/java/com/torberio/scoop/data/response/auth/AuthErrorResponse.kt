package com.torberio.scoop.data.response.auth

import com.google.gson.annotations.SerializedName

/**
 * Error body of the first account endpoints: a code and message in meta, and the device limit
 * when a login is refused for too many devices.
 */
data class AuthErrorResponse(
    @SerializedName(value = "meta", alternate = ["metadata"]) val meta: Meta? = null,
    @SerializedName("max_device") val maxDevice: Int? = null,
) {
    data class Meta(
        @SerializedName(value = "code", alternate = ["status"]) val code: Int? = null,
        @SerializedName("message") val message: String? = null,
    )
}
