package com.torberio.scoop.data.response.meta

import com.google.gson.annotations.SerializedName

/**
 * Download meta of an owned item: the file's key and its type (1 pdf, 2 epub).
 */
data class MetaItemEbookDto(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("file_type")
    val fileType: Int? = null
)
