package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Envelope whose data key is a flat, nullable list of T, with the JSON metadata key read into
 * meta.
 */
data class WrapperOuterWithMetaResponse<T>(
    @SerializedName("data")
    val data: List<T>?,
    @SerializedName("metadata")
    val meta: Meta?,
    @SerializedName("status")
    val status: String
)
