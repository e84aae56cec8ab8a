/*
 * Models one owned single item as Gson builds it from JSON, with nested Brand and Image objects
 * for its brand, main image and thumbnail.
 */
package com.torberio.scoop.data.remote.responses.detailProduct.single

import com.torberio.scoop.data.remote.responses.common.brand.Brand
import com.torberio.scoop.data.remote.responses.common.image.Image
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the snake_case JSON key for its property; release date, issue number
 * and age classification stay as plain strings, so any parsing or comparison of them must happen
 * elsewhere.
 */
data class OwnedSingleResponse(
    @SerializedName("age_classification")
    val ageClassification: String,
    @SerializedName("brand")
    val brand: Brand,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("edition_code")
    val editionCode: String,
    @SerializedName("href")
    val href: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Image,
    @SerializedName("issue_number")
    val issueNumber: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("release_date")
    val releaseDate: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("thumbnail")
    val thumbnail: Image,
    @SerializedName("title")
    val title: String
)
