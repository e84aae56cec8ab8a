package com.torberio.scoop.presentation.search.searchResult

import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam

/**
 * A chip removed from the filter row: the chip, the filter it belongs to, the chip count when it
 * was tapped and the applied filter the chips were built from.
 */
data class FilterRequestModel(
    val filterDetail: ChipFilterItem,
    val filterType: String,
    val chipCount: Int,
    val filterBody: SearchFilterParam
)
