/*
 * Describes one named, typed aggregation in a wrapped response, carrying its list of
 * AggregationData entries.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * name and type fall back to emptyString() when their keys are absent, while data stays null.
 */
data class Aggregation(
    @SerializedName("data")
    val data: List<AggregationData>? = null,
    @SerializedName("name")
    val name: String? = emptyString(),
    @SerializedName("type")
    val type: String? = emptyString(),
)
