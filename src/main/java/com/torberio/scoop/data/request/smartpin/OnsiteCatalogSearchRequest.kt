/*
 * Request body for a catalog search at one location, with paging, sorting, a text query and a list
 * of filters.
 */
package com.torberio.scoop.data.request.smartpin

import com.torberio.scoop.data.request.search.SearchFilterRequest
import com.google.gson.annotations.SerializedName

/**
 * Only locationId is required; the defaults ask for page 1 of 10 items by publish_date,
 * descending, with an empty query and a single all-empty filter.
 */
data class OnsiteCatalogSearchRequest(
    @SerializedName("location_id") val locationId: String,
    @SerializedName("filters") val filters: List<SearchFilterRequest> = listOf(SearchFilterRequest()),
    @SerializedName("limit") val limit: Int = 10,
    @SerializedName("orderBy") val orderBy: String = "desc",
    @SerializedName("page") val page: Int = 1,
    @SerializedName("sortBy") val sortBy: String = "publish_date",
    @SerializedName("query") val query: String = "",
)
