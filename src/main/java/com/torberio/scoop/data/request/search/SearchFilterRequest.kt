/*
 * Describes one set of search filters as a JSON object that Gson builds from the SerializedName
 * keys rather than from the Kotlin property names. Every field is a String that defaults to empty,
 * so SearchFilterRequest() still sends all thirteen keys, each set to "", rather than leaving them
 * out.
 */
package com.torberio.scoop.data.request.search

import com.google.gson.annotations.SerializedName

/**
 * Three property names differ from their JSON keys: brand goes out as brands, brandSlug as
 * brands_slug and buffetPackage as buffets. Renaming a property leaves the JSON unchanged, but
 * editing an annotation changes what is sent.
 */
data class SearchFilterRequest(
    @SerializedName("category") val category: String = "",
    @SerializedName("category_slug") val categorySlug: String = "",
    @SerializedName("vendor") val vendor: String = "",
    @SerializedName("vendor_slug") val vendorSlug: String = "",
    @SerializedName("brands") val brand: String = "",
    @SerializedName("brands_slug") val brandSlug: String = "",
    @SerializedName("author") val author: String = "",
    @SerializedName("author_slug") val authorSlug: String = "",
    @SerializedName("price_idr") val priceIdr: String = "",
    @SerializedName("buffets") val buffetPackage: String = "",
    @SerializedName("item_type") val itemType: String = "",
    @SerializedName("language") val language: String = "",
    @SerializedName("format") val format: String = "",
)
