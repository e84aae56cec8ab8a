/*
 * Envelope keyed by result rather than data, with a nullable T and a status string.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class WrapperResultStatusResponse<T>(
    @SerializedName("result")
    val result: T?,
    @SerializedName("status")
    val status: String,
)
