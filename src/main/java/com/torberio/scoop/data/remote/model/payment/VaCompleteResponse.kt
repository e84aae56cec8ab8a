/*
 * Wraps the single status string that Gson reads from this reply.
 */
package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName

data class VaCompleteResponse(
    @SerializedName("status")
    val status: String
)
