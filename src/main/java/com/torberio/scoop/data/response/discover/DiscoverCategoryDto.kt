package com.torberio.scoop.data.response.discover

import com.google.gson.annotations.SerializedName

/**
 * A category or brand as the discover screens list it.
 */
data class DiscoverCategoryDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null
)
