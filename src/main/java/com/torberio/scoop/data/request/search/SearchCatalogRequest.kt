/*
 * Uses the same JSON keys as CatalogPackageRequest, but callers must pass filters, limit, orderBy,
 * page and sortBy; only query has a default.
 */
package com.torberio.scoop.data.request.search

import com.google.gson.annotations.SerializedName

data class SearchCatalogRequest(
    @SerializedName("filters")
    val filters: List<SearchFilterRequest>,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("orderBy")
    val orderBy: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("sortBy")
    val sortBy: String,
    @SerializedName("query")
    val query: String = "",
)
