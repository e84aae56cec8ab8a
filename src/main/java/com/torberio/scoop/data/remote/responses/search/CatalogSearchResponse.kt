package com.torberio.scoop.data.remote.responses.search

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.wrapper.Aggregation
import com.torberio.scoop.data.remote.responses.wrapper.Meta

/**
 * The catalogue search reply: the page of results under data.results, with the filter
 * aggregations of the whole result set under data.aggregations.
 */
data class CatalogSearchResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
) {
    data class Data(
        @SerializedName("meta")
        val meta: Meta? = null,
        @SerializedName("results")
        val results: List<DetailProductResponse>? = null,
        @SerializedName("aggregations")
        val aggregations: List<Aggregation>? = null,
    )
}
