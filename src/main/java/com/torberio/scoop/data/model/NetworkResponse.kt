/*
 * Generic Gson envelope for several reply shapes: the payload may be keyed "data", "results" or
 * "result", and the meta block "meta" or "metadata"; T is the payload type.
 */
package com.torberio.scoop.data.model

import com.torberio.scoop.data.remote.responses.wrapper.Aggregation
import com.google.gson.annotations.SerializedName

data class NetworkResponse<T>(
    @SerializedName(value = "data", alternate=["results", "result"]) val data: T? = null,
    @SerializedName(value = "meta", alternate=["metadata"]) val meta: Meta? = null,
    @SerializedName(value = "aggregations") val aggregation: List<Aggregation>? = null,
    ) {
    /**
     * status also takes "code", and totalPages also takes "offset".
     */
    data class Meta(
        @SerializedName(value = "message") val message: String? = null,
        @SerializedName(value = "status", alternate = ["code"]) val status: Int? = null,
        @SerializedName(value = "total_pages", alternate = ["offset"]) val totalPages: Int? = null,
        @SerializedName(value = "total_results") val totalResults: Int? = null,
    )
}
