/*
 * Gson request body that sends a refresh token under the JSON key refresh_token.
 */
package com.torberio.scoop.data.remote.requestBody.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
    @SerializedName("refresh_token") val refreshToken: String
)
