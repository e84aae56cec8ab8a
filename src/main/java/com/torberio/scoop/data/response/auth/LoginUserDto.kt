/*
 * Holds the signed-in user as Gson reads it from a login reply: the token pair and a few profile
 * fields.
 */
package com.torberio.scoop.data.response.auth

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay null.
 */
data class LoginUserDto(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_first_login")
    val isFirstLogin: Boolean? = null
)
