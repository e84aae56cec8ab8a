/*
 * Records the download permission for one collection item.
 */
package com.torberio.scoop.data.response.collection

import com.google.gson.annotations.SerializedName

/**
 * isAllowDownload is false when its key is missing.
 */
data class StatusItemCollectionDto(
    @SerializedName("isAllowDownload")
    val isAllowDownload: Boolean = false,
    @SerializedName("latest_package_name")
    val latestPackageName: String? = null
)
