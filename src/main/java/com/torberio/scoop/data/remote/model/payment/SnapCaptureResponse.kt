/*
 * Carries the redirect address and token that Gson maps from a capture reply.
 */
package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName

data class SnapCaptureResponse(
    @SerializedName("redirect_url")
    val redirectUrl: String,

    @SerializedName("token")
    val token: String
)
