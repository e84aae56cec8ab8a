package com.torberio.scoop.data.remote.requestBody.login

import com.google.gson.annotations.SerializedName

/** The credentials of a sign-in refused for too many devices, sent to sign the other devices out. */
data class DeauthorizeRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
