package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Single-item form of the list envelope, where data holds one nullable T and metadata maps to
 * meta.
 */
data class WrapperOuterWithMetaSingleResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("metadata")
    val meta: Meta?,
    @SerializedName("status")
    val status: String
)
