/*
 * Gson model for a named, typed aggregation whose nullable data list may also hold null entries.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class AggregationOld(
    @SerializedName("data")
    val data: List<AggregationDataOld?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null
)
