/*
 * Gson body that sends email, password and one-time code together, the code under otp_code.
 */
package com.torberio.scoop.data.remote.requestBody.login

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("otp_code") val otpCode: String
)
