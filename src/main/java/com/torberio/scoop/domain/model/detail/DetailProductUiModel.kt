/*
 * Immutable value types that gather one product's fields, its offer packages and an audio-summary
 * flag; they hold values only and derive nothing, so every field must be supplied at construction.
 */
package com.torberio.scoop.domain.model.detail

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType

/**
 * Equality and copy cover every constructor field, including both the single author and the
 * authors list, which nothing here keeps consistent.
 */
data class DetailProductUiModel(
    val author: AuthorUiModel,
    val authors: List<AuthorUiModel>,
    val buffets: List<String>,
    val brand: String,
    val brandId: Int,
    val brandSlug: String,
    val category: String,
    val categorySlug: String,
    val description: String,
    val discountPriceIdr: Double,
    val editionCode: String,
    val format: MetaFileType,
    val id: String,
    val imageHighRes: String,
    val imageNormal: String,
    val issueNumber: String,
    val itemId: Int,
    val language: String,
    val languageName: String,
    val name: String,
    val offerId: Int,
    val offersPackage: List<OfferPackageUiModel>,
    val pages: String,
    val previews: List<String>,
    val priceIdr: Double,
    val publishDate: String,
    val slug: String,
    val itemType: ItemType,
    val vendor: String,
    val vendorSlug: String,
    val productUrl: String,
    val isComicOrManga: Boolean,
    val allowPreviewBook: Boolean,
    val isBackDate: Boolean,
    val isAdultContent: Boolean,
    val audioSummary: AudioSummary
) {
    /**
     * Each package carries its prices twice, as text and as Double, and hasDiscount apart from the
     * amounts; no code here ties these together.
     */
    data class OfferPackageUiModel(
        val offerId: Int,
        val offerName: String,
        val offerTypeId: Int,
        val priceIdr: String,
        val discountPriceIdr: String,
        val price: Double,
        val discountPrice: Double,
        val discountPercentage: String,
        val hasDiscount: Boolean
    )

    /**
     * Wraps a single availability flag.
     */
    data class AudioSummary(
        val available: Boolean
    )
}
