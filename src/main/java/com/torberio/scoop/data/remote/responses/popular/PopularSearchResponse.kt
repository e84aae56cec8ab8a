/*
 * Gson model carrying one popular search term.
 */
package com.torberio.scoop.data.remote.responses.popular

import com.google.gson.annotations.SerializedName

/**
 * A missing "term" leaves popular null.
 */
data class PopularSearchResponse(
    @SerializedName("term")
     val popular: String? = null
)
