/*
 * Bundles email, password and device ID into one login body, with device_id in snake_case.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class LoginUserRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("device_id") val deviceId: String
)
