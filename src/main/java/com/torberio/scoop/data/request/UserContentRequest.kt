/*
 * Holds a content title and author, serialized by Gson under matching JSON keys.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class UserContentRequest(
    @SerializedName("title") val title: String,
    @SerializedName("author") val author: String
)
