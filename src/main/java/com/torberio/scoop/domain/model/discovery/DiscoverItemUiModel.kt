/*
 * Holds one discovery item's display data, including an image URL or resource id.
 */
package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType

/**
 * Prices stay strings, and hasDiscount is stored on its own rather than computed from them.
 */
data class DiscoverItemUiModel(
    val id: Int,
    val name: String,
    val slug: String,
    val author: String = "",
    val image: String = "",
    val imageResId: Int? = null,
    val isPremium: Boolean = false,
    val viewType: DiscoverViewChildType,
    val priceIdr: String = "",
    val discountPriceIdr: String = "",
    val discountPercentage: String = "",
    val hasDiscount: Boolean = false
)
