/*
 * Holds catalog search state as a Parcelable value: a query string, a sort option and a nested
 * body of filter selections, so the state can be written to a Parcel.
 */
package com.torberio.scoop.domain.model.filter

import android.os.Parcelable
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import kotlinx.parcelize.Parcelize

/**
 * sortOrder is the only field without a default, so every construction must pass one.
 */
@Parcelize
data class SearchFilterParam(
    val filterBody: SearchBodyParam = SearchBodyParam(),
    val sortOrder: CatalogSortOption,
    val query: String = ""
) : Parcelable {
    /**
     * Holds filters both as slugs or raw bounds and as selected chip lists. Nothing here keeps the
     * Long prices, the formatted prices and hasPriceFilter in step.
     */
    @Parcelize
    data class SearchBodyParam(
        val categories: List<ChipFilterItem> = emptyList(),
        val categorySlug: String = "",
        val brandSlug: String = "",
        val vendorSlug: String = "",
        val vendors: List<ChipFilterItem> = emptyList(),
        val authorSlug: String = "",
        val authors: List<ChipFilterItem> = emptyList(),
        val longPriceIdrMin: Long? = null,
        val longPriceIdrMax: Long? = null,
        val prices: List<ChipFilterPriceItem> = emptyList(),
        val formattedPriceIdrMin: String = "",
        val formattedPriceIdrMax: String = "",
        val packages: List<ChipFilterItem> = emptyList(),
        val languages: List<ChipFilterItem> = emptyList(),
        val hasPriceFilter: Boolean = false,
        val format: MetaFileType? = null,
    ) : Parcelable
}
