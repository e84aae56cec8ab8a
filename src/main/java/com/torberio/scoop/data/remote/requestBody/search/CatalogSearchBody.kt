/*
 * Gson request body for a catalog search, combining a query and SearchFilter list with paging and
 * sorting values.
 */
package com.torberio.scoop.data.remote.requestBody.search

import com.google.gson.annotations.SerializedName

data class CatalogSearchBody(
    @SerializedName("filters")
    val filters: List<SearchFilter>,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("orderBy")
    val orderBy: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("query")
    val query: String,
    @SerializedName("sortBy")
    val sortBy: String
)
