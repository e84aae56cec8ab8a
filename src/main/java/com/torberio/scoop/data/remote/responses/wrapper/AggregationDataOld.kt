/*
 * Gson model for one aggregation entry's count, from, to, value and name.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class AggregationDataOld(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("to")
    val to: Int? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("name")
    val name: String? = null

)
