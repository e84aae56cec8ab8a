package com.torberio.scoop.domain.model.catalog

import com.torberio.scoop.domain.model.metaitem.MetaFileType

/**
 * A catalogue item as the catalogue lists show it: prices already formatted as IDR text, and the
 * file type and adult flag for its labels. A tap opens the item by its slug.
 */
data class CatalogItemUiModel(
    val name: String,
    val slug: String,
    val author: String,
    val image: String,
    val priceIdr: String,
    val discountPriceIdr: String,
    val discountPercentage: String,
    val hasDiscount: Boolean,
    val fileType: MetaFileType,
    val isAdultContent: Boolean,
    val audioSummary: CatalogItem.AudioSummary? = null
)
