/*
 * Holds a registration reply as Gson reads it, with each snake_case JSON key mapped by
 * @SerializedName to a matching property.
 */
package com.torberio.scoop.data.remote.responses.auth.register

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val is_active: Boolean,
    @SerializedName("is_verified")
    val is_verified: Boolean,
    @SerializedName("phone_number")
    val phone_number: String,
    @SerializedName("username")
    val username: String
)
