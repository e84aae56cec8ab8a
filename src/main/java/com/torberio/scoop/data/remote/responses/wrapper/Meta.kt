/*
 * Gson model for paging metadata.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Lacking defaults, Gson bypasses the constructor; missing keys leave these Ints at 0.
 */
data class Meta(
    @field:SerializedName("current") val current: Int,
    @field:SerializedName("size") val size: Int,
    @field:SerializedName("total_pages") val totalPages: Int,
    @field:SerializedName("total_results") val totalResults: Int
)
