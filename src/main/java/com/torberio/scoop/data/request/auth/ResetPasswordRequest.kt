/*
 * Sends device ID, token and the new password plus its confirmation; the two password fields are
 * not compared here.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("password") val password: String,
    @SerializedName("confirm_password") val confirmPassword: String,
    @SerializedName("token") val token: String
)
