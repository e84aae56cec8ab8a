/*
 * Gson maps the access_token and refresh_token keys of a token refresh reply onto these two
 * properties.
 */
package com.torberio.scoop.data.remote.responses.auth.refreshToken

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
