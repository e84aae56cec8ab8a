/*
 * Gson model carrying one search suggestion string, read from the JSON "suggestion" key.
 */
package com.torberio.scoop.data.remote.responses.search

import com.google.gson.annotations.SerializedName

data class SearchSuggestionsResponse(
    @SerializedName("suggestion")
    val suggestions: String
)
