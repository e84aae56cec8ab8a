/*
 * Models a deauthorize reply as optional data plus a meta block with message and status; every
 * field defaults to null when absent.
 */
package com.torberio.scoop.data.remote.responses.auth.login.otp

import com.google.gson.annotations.SerializedName

data class OtpDeauthorizeResponse(
    @SerializedName("data")
    val `data`: OtpDeauthorizeResponseData? = null,
    @SerializedName("meta")
    val meta: Meta? = null
) {
    /**
     * This Meta is its own type, apart from VerifyOtpResponse.Meta, though their fields match.
     */
    data class Meta(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("status")
        val status: Int? = null
    )
}
