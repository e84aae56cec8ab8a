/*
 * Describes the filter criteria sent inside CatalogSearchBody.filters, and Gson writes each
 * property under its annotated key. Several keys differ from the property names: brand goes out as
 * "brands", buffetPackage as "buffets" and promoDiscount as "discount".
 */
package com.torberio.scoop.data.remote.requestBody.search

import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every field is a String defaulting to emptyString(), so callers can set only the criteria they
 * need through named arguments. Unset fields are still non-null, so Gson serializes them too.
 */
data class SearchFilter(
    @SerializedName("category") val category: String = emptyString(),
    @SerializedName("category_slug") val categorySlug: String = emptyString(),
    @SerializedName("vendor") val vendor: String = emptyString(),
    @SerializedName("vendor_slug") val vendorSlug: String = emptyString(),
    @SerializedName("brands") val brand: String = emptyString(),
    @SerializedName("brands_slug") val brandSlug: String = emptyString(),
    @SerializedName("author") val author: String = emptyString(),
    @SerializedName("author_slug") val authorSlug: String = emptyString(),
    @SerializedName("price_idr") val priceIdr: String = emptyString(),
    @SerializedName("buffets") val buffetPackage: String = emptyString(),
    @SerializedName("discount") val promoDiscount: String = emptyString(),
    @SerializedName("item_type") val itemType: String = emptyString()
)
