/*
 * Gson-mapped inner payload: a generic results list with optional meta, aggregations and title;
 * every field is nullable and defaults to null.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

data class WrapperInnerResponse<T>(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("results")
    val results: List<T>? = null,
    @SerializedName("aggregations")
    val aggregations: List<AggregationOld>? = null,
    @SerializedName("title")
    val title: String? = null,
)
