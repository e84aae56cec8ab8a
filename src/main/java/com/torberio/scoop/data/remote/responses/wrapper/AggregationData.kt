/*
 * Holds one aggregation entry: a count with optional from and to bounds, a value and a name; every
 * field is nullable and defaults to null.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class AggregationData(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("from")
    val from: Double? = null,
    @SerializedName("to")
    val to: Double? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("name")
    val name: String? = null,
)
