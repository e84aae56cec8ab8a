/*
 * Holds a Gson-mapped record for one item in a user's owned collection: the JSON keys named in
 * @SerializedName fill the properties, and four nested classes hold the image, thumbnail, category
 * and audio-summary sub-objects. Every property is nullable and defaults to null, except brandId.
 */
package com.torberio.scoop.data.response.collection

import com.google.gson.annotations.SerializedName

/**
 * brandId has no default, so the class has no no-argument constructor; Gson then creates instances
 * without running a constructor, so a missing brand_id reads as 0 and Kotlin defaults are not
 * applied. JSON keys must match exactly, including the mixed camelCase ones such as
 * isAllowDownload and audioSummary.
 */
data class ItemOwnedCollectionDto(
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("edition_code")
    val editionCode: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("isAllowDownload")
    val isAllowDownload: Boolean? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("isPremium")
    val isPremium: Boolean? = null,
    @SerializedName("issue_number")
    val issueNumber: String? = null,
    @SerializedName("item_id")
    val itemId: Int? = null,
    @SerializedName("item_name")
    val itemName: String? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("last_read_page")
    val lastReadPage: Int? = null,
    @SerializedName("source_url")
    val sourceUrl: String? = null,
    @SerializedName("selector")
    val selector: String? = null,
    @SerializedName("last_read_time")
    val lastReadTime: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("brand_slug")
    val brandSlug: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail? = null,
    @SerializedName("user_buffet_id")
    val userBuffetId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("category")
    val category: List<Category>? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("is_adult_content")
    val isAdultContent: Boolean? = null,
    @SerializedName("audioSummary")
    val audioSummary: AudioSummary? = null
) {
    // A missing audioSummary object leaves the parent's field null, separate from available being
    // false.
    data class AudioSummary(
        @SerializedName("available")
        val available: Boolean? = null
    )

    data class Category(
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("name")
        val name: String? = null
    )

    // Image and Thumbnail have the same shape, each holding one href string.
    data class Image(
        @SerializedName("href")
        val href: String? = null
    )

    data class Thumbnail(
        @SerializedName("href")
        val href: String? = null
    )
}
