/*
 * Maps one catalog entry of a discover response from JSON with Gson, binding each property to the
 * key named in its SerializedName and reading the nested "audioSummary" object into AudioSummary.
 */
package com.torberio.scoop.data.response.discover

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing or sent as null leaves
 * null instead of failing. Because all parameters have defaults, Kotlin also generates a
 * no-argument constructor that Gson can call. The authors field is typed Any?, so its runtime type
 * follows the JSON shape, such as a list, a map, a string or a Double. The snake-case key
 * is_adult_content maps to isAdultContent.
 */
data class CatalogItemDto(
    @SerializedName("author") val author: String? = null,
    @SerializedName("authorSlug") val authorSlug: String? = null,
    @SerializedName("authors") val authors: Any? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("brandId") val brandId: Int? = null,
    @SerializedName("brandSlug") val brandSlug: String? = null,
    @SerializedName("buffets") val buffets: List<String>? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("categorySlug") val categorySlug: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("discountPriceIdr") val discountPriceIdr: Double? = null,
    @SerializedName("discountPriceUsd") val discountPriceUsd: Double? = null,
    @SerializedName("editionCode") val editionCode: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("imageNormal") val imageNormal: String? = null,
    @SerializedName("isFree") val isFree: Boolean? = null,
    @SerializedName("issueNumber") val issueNumber: String? = null,
    @SerializedName("itemId") val itemId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("pages") val pages: Int? = null,
    @SerializedName("priceIdr") val priceIdr: Double? = null,
    @SerializedName("priceUsd") val priceUsd: Double? = null,
    @SerializedName("publishDate") val publishDate: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("vendor") val vendor: String? = null,
    @SerializedName("vendorSlug") val vendorSlug: String? = null,
    @SerializedName("is_adult_content") val isAdultContent: Boolean? = null,
    @SerializedName("audioSummary") val audioSummary: AudioSummary? = null
) {
    // A null available means the key was absent or null, which differs from an explicit false.
    data class AudioSummary(
        @SerializedName("available") val available: Boolean? = null
    )
}
