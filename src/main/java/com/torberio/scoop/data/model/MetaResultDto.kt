/*
 * Gson-mapped envelope with an optional meta block holding a status code and message, all
 * nullable.
 */
package com.torberio.scoop.data.model

import com.google.gson.annotations.SerializedName

data class MetaResultDto(
    @SerializedName("meta")
    val meta: Meta? = null
) {
    data class Meta(
        @SerializedName("status")
        val status: Int? = null,
        @SerializedName("message")
        val message: String? = null,
    )
}
