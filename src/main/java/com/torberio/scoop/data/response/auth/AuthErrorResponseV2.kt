package com.torberio.scoop.data.response.auth

import com.google.gson.annotations.SerializedName

/** Error body of the v2 account endpoints: the code and message sit in an error object. */
data class AuthErrorResponseV2(
    @SerializedName("error") val error: Error? = null,
) {
    data class Error(
        @SerializedName("code") val code: Int? = null,
        @SerializedName("message") val message: String? = null,
    )
}
