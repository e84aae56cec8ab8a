/*
 * Login payload that Gson serializes as email, password and device_id, with the Kotlin property
 * deviceId renamed to the snake_case key.
 */
package com.torberio.scoop.data.remote.requestBody.login

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("device_id")
    val deviceId: String
)
