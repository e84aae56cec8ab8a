/*
 * Gson paging body for a book listing; the defaults ask for page 1 of 10 items, sorted by
 * publish_date descending.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class FreeBooksRequest(
    @SerializedName("limit")
    val limit: Int = 10,
    @SerializedName("orderBy")
    val orderBy: String = "desc",
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("sortBy")
    val sortBy: String = "publish_date",
    @SerializedName("filters")
    val filters: List<FilterRequest> = listOf(FilterRequest()),
) {
    /**
     * The property named category is written as "price_idr", and by default one filter holding
     * "0,0" is sent.
     */
    data class FilterRequest(
        @SerializedName("price_idr")
        val category: String = "0,0",
    )
}
