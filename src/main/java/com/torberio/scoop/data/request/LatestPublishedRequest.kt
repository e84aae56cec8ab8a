/*
 * Gson paging body with the same defaults as FreeBooksRequest but no filters: page 1, 10 items,
 * publish_date descending.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class LatestPublishedRequest(
    @SerializedName("limit")
    val limit: Int = 10,
    @SerializedName("orderBy")
    val orderBy: String = "desc",
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("sortBy")
    val sortBy: String = "publish_date",
)
