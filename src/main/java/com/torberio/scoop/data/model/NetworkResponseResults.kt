/*
 * Gson model for replies nested one level down: the outer "data" object carries the results
 * payload of type T plus meta, aggregations and a title.
 */
package com.torberio.scoop.data.model

import com.torberio.scoop.data.remote.responses.wrapper.Aggregation
import com.google.gson.annotations.SerializedName

data class NetworkResponseResults<T>(
    @SerializedName(value = "data") val data: Data<T>? = null,
) {
    /**
     * Keys here have no alternates, so a payload keyed "metadata" or "data" leaves these fields
     * null.
     */
    data class Data<T>(
        @SerializedName(value = "results") val results: T? = null,
        @SerializedName(value = "meta") val meta: Meta? = null,
        @SerializedName(value = "aggregations") val aggregation: List<Aggregation>? = null,
        @SerializedName(value = "title") val title: String? = null,
    ){
        data class Meta(
            @SerializedName(value = "message") val message: String? = null,
            @SerializedName(value = "status") val status: Int? = null,
            @SerializedName(value = "total_pages") val totalPages: Int? = null,
            @SerializedName(value = "total_results") val totalResults: Int? = null,
        )
    }
}
