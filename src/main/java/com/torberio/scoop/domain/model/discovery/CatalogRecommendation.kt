/*
 * Flat immutable record for one recommended catalog item, with a regular and a discount price in
 * both the Idr and Usd variants.
 */
package com.torberio.scoop.domain.model.discovery

/**
 * As a data class, equality, hashing and copy() cover every constructor field.
 */
data class CatalogRecommendation(
    val author: String,
    val buffets: List<String>,
    val isPremium: Boolean,
    val category: String,
    val categorySlug: String,
    val description: String,
    val discountPriceIdr: Double,
    val discountPriceUsd: Double,
    val editionCode: String,
    val format: String,
    val id: Int,
    val image: String,
    val isFree: Boolean,
    val issueNumber: String,
    val itemId: Int,
    val name: String,
    val pages: Int,
    val priceIdr: Double,
    val priceUsd: Double,
    val publishDate: String,
    val rating: Int,
    val slug: String,
    val type: String
)
