package com.torberio.scoop.data.response.discover

import com.google.gson.annotations.SerializedName

/**
 * A premium package banner; the image is found at mediaBaseUrl + imageHighRes.
 */
data class DiscoverPackagesDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image_highres") val imageHighRes: String? = null,
    @SerializedName("media_base_url") val mediaBaseUrl: String? = null
)
