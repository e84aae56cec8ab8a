/*
 * Groups one product's catalogue data (authors, brand, category, images, prices, offer packages
 * and an audio flag) into immutable value classes, so equality, hashing and copy come from the
 * data class fields.
 */
package com.torberio.scoop.domain.model.detail

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

/**
 * Both a single author and an author list are held, and prices are Doubles; nothing here ties the
 * two author fields together or checks that the discount is below the price.
 */
data class DetailProduct(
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
    val format: String,
    val id: String,
    val imageHighRes: String,
    val imageNormal: String,
    val issueNumber: String,
    val itemId: Int,
    val language: String,
    val languageName: String,
    val name: String,
    val offerId: Int,
    val offersPackage: List<OfferPackage>,
    val pages: Int,
    val previews: List<String>,
    val priceIdr: Double,
    val publishDate: String,
    val rating: Double,
    val slug: String,
    val itemType: ItemType,
    val vendor: String,
    val vendorSlug: String,
    val isBackDate: Boolean,
    val isAdultContent: Boolean,
    val audioSummary: AudioSummary,
) {
    /**
     * Carries only whether an audio summary is available.
     */
    data class AudioSummary(
        val available: Boolean,
    )

    /**
     * Holds each purchasable offer's own prices and ids, separate from the product-level offerId.
     */
    data class OfferPackage(
        val discountPriceIdr: Double,
        val offerId: Int,
        val offerName: String,
        val offerTypeId: Int,
        val priceIdr: Double,
    )
}
