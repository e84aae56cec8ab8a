/*
 * Gson maps the file_type, key, old_style_key and url keys of a JSON object onto these nullable
 * fields.
 */
package com.torberio.scoop.data.response.detail

import com.google.gson.annotations.SerializedName

data class PreviewBookDto(

    @SerializedName("file_type")
    val fileType: Int? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("old_style_key")
    val oldStyleKey: String? = null,

    @SerializedName("url")
    val url: String? = null
)
