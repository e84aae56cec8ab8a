/*
 * Gson maps one JSON reading entry here; a missing selector or page stays null.
 */
package com.torberio.scoop.data.response.reading

import com.google.gson.annotations.SerializedName

data class ReadingDataItemDto(
    @SerializedName("selector")
    val selector: String? = null,
    @SerializedName("page")
    val page: Int? = null
)
