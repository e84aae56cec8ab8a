/*
 * Wraps the email address for a forgot-password request under the "email" key.
 */
package com.torberio.scoop.data.request.auth

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email") val email: String,
)
