/*
 * Describes one category entry as Gson reads it from JSON, with @SerializedName binding each
 * snake_case key to a camelCase property.
 */
package com.torberio.scoop.data.remote.responses.category.icon

import com.google.gson.annotations.SerializedName

/**
 * countries and meta are typed as plain strings rather than lists or objects, so Gson parses them
 * only when the JSON carries them as strings.
 */
data class CategoryIconResponse(
    @SerializedName("countries")
    val countries: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon_image_highres")
    val iconImageHighRes: String,
    @SerializedName("icon_image_normal")
    val iconImageNormal: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("meta")
    val meta: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parent_category")
    val parentCategory: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("sort_privy")
    val sortPrivy: Int,
    @SerializedName("thumb_image_normal")
    val thumbImageNormal: String
)
