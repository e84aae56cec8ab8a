/*
 * A filter category with an id and a name.
 */
package com.torberio.scoop.data.response.collection

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable.
 */
data class FilterCategoryDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
)
