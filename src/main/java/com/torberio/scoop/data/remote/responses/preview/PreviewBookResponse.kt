/*
 * Holds the JSON fields of a book preview, mapped by Gson; every field is nullable and defaults to
 * null when its key is absent.
 */
package com.torberio.scoop.data.remote.responses.preview

import com.google.gson.annotations.SerializedName

data class PreviewBookResponse(

    @SerializedName("file_type")
    val fileType: Int? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("old_style_key")
    val oldStyleKey: String? = null,

    @SerializedName("url")
    val url: String? = null
)
