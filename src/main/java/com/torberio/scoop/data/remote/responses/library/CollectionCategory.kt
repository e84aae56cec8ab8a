/*
 * Holds one collection category that Gson reads from JSON, and that can pass between Android
 * components as a Parcelable whose write and read code the Parcelize plugin generates.
 */
package com.torberio.scoop.data.remote.responses.library

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so a field declared in a class body would
 * not survive parceling.
 */
@Parcelize
data class CollectionCategory(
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
) : Parcelable
