/*
 * Gson maps the id, name, description and two icon image keys of a JSON object onto these fields.
 */
package com.torberio.scoop.data.response.detail

import com.google.gson.annotations.SerializedName

/**
 * Any key absent from the JSON leaves its field null.
 */
data class VendorDetailDto(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("icon_image_higres")
    val iconImageHigres: String? = null,

    @SerializedName("icon_image_normal")
    val iconImageNormal: String? = null
)
