/*
 * Holds one catalog item as Gson reads it from JSON, with each property bound to the key named in
 * its SerializedName annotation. The item carries author, brand, vendor and category names with
 * their slugs, list and discounted prices in two currencies, and edition and image details. No
 * logic lives here, so callers read the fields directly after parsing.
 */
package com.torberio.scoop.data.remote.responses.category.premium.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * a key absent from the JSON then keeps its default, such as an empty string, 0 or an empty list.
 * Gson binds by the annotation's key, not the property name, so language reads "languange" and
 * imageHiRes reads "imageHigres", and those keys must match the JSON exactly.
 */
data class ItemCatalogResponse(
    @SerializedName("author")
    val author: String = "",
    @SerializedName("authorSlug")
    val authorSlug: String = "",
    @SerializedName("brand")
    val brand: String = "",
    @SerializedName("brandId")
    val brandId: Int = 0,
    @SerializedName("brandSlug")
    val brandSlug: String = "",
    @SerializedName("buffets")
    val buffets: List<String?> = listOf(),
    @SerializedName("category")
    val category: String = "",
    @SerializedName("categorySlug")
    val categorySlug: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("discount")
    val discount: String = "",
    @SerializedName("discountPriceIdr")
    val discountPriceIdr: Double = 0.0,
    @SerializedName("discountPriceUsd")
    val discountPriceUsd: Double = 0.0,
    @SerializedName("editionCode")
    val editionCode: String = "",
    @SerializedName("format")
    val format: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("imageHigres")
    val imageHiRes: String = "",
    @SerializedName("imageNormal")
    val imageNormal: String = "",
    @SerializedName("isFree")
    val isFree: String = "",
    @SerializedName("issueNumber")
    val issueNumber: String = "",
    @SerializedName("itemId")
    val itemId: String = "",
    @SerializedName("languange")
    val language: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("offerId")
    val offerId: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("picture")
    val picture: String = "",
    @SerializedName("priceIdr")
    val priceIdr: Double = 0.0,
    @SerializedName("priceUsd")
    val priceUsd: Double = 0.0,
    @SerializedName("publishDate")
    val publishDate: String = "",
    @SerializedName("rating")
    val rating: Double = 0.0,
    @SerializedName("readingDirection")
    val readingDirection: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("tierCode")
    val tierCode: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("vendor")
    val vendor: String = "",
    @SerializedName("vendorSlug")
    val vendorSlug: String = "",
)
