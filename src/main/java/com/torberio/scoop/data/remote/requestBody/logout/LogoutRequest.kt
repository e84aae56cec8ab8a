/*
 * Request body holding only a refresh token, which Gson serializes under the key refresh_token.
 */
package com.torberio.scoop.data.remote.requestBody.logout

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
)
