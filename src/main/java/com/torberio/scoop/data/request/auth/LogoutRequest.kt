/*
 * Names the session to end by device ID, refresh token and numeric user ID, keyed in snake_case.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("user_id")
    val userId: Int
)
