/*
 * Pairs each sort option with two string forms, sortBy and newSortBy.
 */
package com.torberio.scoop.data.utils.enums.filter

enum class FilterSortBy(val sortBy: String, val newSortBy: String) {
    PUBLISH_DATE(sortBy = "publish_date", newSortBy = "release"),
    PRICE(sortBy = "price_idr", newSortBy = "price"),
    RELEVANCE(sortBy = "relevance", newSortBy = "relevance");

    companion object {
        /**
         * Looks up by sortBy only, so "release" or "price" falls back to PUBLISH_DATE.
         */
        fun getType(sortBy: String): FilterSortBy {
            return entries.find { it.sortBy == sortBy } ?: PUBLISH_DATE
        }
    }
}
