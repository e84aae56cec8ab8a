package com.torberio.scoop.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that stops the automatic renewal of a card-paid subscription; the password
 * is sent hashed.
 */
data class StopAutoRenewalRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("password")
    val password: String
)
