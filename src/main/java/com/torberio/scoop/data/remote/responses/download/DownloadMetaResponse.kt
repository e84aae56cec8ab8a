/*
 * Gson maps a download metadata JSON reply onto these three string fields by their snake_case
 * keys.
 */
package com.torberio.scoop.data.remote.responses.download

import com.google.gson.annotations.SerializedName

data class DownloadMetaResponse(
    @SerializedName("file_type")
    val fileType: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("old_style_key")
    val oldStyleKey: String
)
