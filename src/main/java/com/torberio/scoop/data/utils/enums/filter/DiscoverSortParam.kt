/*
 * Pairs a mutable sort field with an order, defaulting to publish date, descending, and can be
 * passed as a Parcelable.
 */
package com.torberio.scoop.data.utils.enums.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverSortParam(
    var sort: FilterSortBy = FilterSortBy.PUBLISH_DATE,
    var order: FilterOrderBy = FilterOrderBy.DESC
) : Parcelable
