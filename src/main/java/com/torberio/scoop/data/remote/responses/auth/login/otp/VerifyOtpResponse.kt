/*
 * Models an OTP verification reply that carries only a meta block of message and status.
 */
package com.torberio.scoop.data.remote.responses.auth.login.otp

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @SerializedName("meta")
    val meta: Meta? = null
) {
    /**
     * This Meta is separate from OtpDeauthorizeResponse.Meta, so changing one leaves the other's
     * parsing as it is.
     */
    data class Meta(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("status")
        val status: Int? = null
    )
}
