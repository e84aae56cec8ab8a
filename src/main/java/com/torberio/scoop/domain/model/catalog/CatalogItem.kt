/*
 * Catalog entry with prices, format, slug and content flags; the audio summary is optional and
 * defaults to null.
 */
package com.torberio.scoop.domain.model.catalog

data class CatalogItem(
    val itemId: Int,
    val name: String,
    val image: String,
    val author: String,
    val isPremium: Boolean,
    val priceIdr: Double,
    val discountPriceIdr: Double,
    val format: String,
    val slug: String,
    val isAdultContent: Boolean,
    val audioSummary: AudioSummary? = null
) {
    /**
     * Only records whether an audio summary is available.
     */
    data class AudioSummary(
        val available: Boolean
    )}
