/*
 * Gives every field of a catalog search body a default, so CatalogPackageRequest() alone requests
 * page 1 of 24 results sorted by publish_date, descending.
 */
package com.torberio.scoop.data.request.search

import com.google.gson.annotations.SerializedName

/**
 * The filters default is a one-element list holding a SearchFilterRequest built from its own
 * defaults, not an empty list.
 */
data class CatalogPackageRequest(
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("orderBy")
    val orderBy: String = "desc",
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("sortBy")
    val sortBy: String = "publish_date",
    @SerializedName("filters")
    val filters: List<SearchFilterRequest> = listOf(SearchFilterRequest()),
    @SerializedName("query")
    val query: String = ""
)
