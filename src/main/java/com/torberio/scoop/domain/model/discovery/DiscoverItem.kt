/*
 * Holds one entry shown in a discovery list: its id, name, slug, display text, an image given as a
 * string or a resource id, price strings, and optional type and content flags.
 */
package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType
import com.torberio.scoop.domain.model.metaitem.MetaFileType

data class DiscoverItem(
    val itemId: Int,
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
    val hasDiscount: Boolean = false,
    val fileType: MetaFileType? = null,
    val itemType: ItemType? = null,
    val isAdultContent: Boolean = false,
    val audioSummary: AudioSummary? = null
) {
    /**
     * Carries only an availability flag; the item leaves it null unless one is passed in.
     */
    data class AudioSummary(
        val available: Boolean
    )
}
