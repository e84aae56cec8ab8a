/*
 * Maps each sort direction to its lowercase string.
 */
package com.torberio.scoop.data.utils.enums.filter

enum class FilterOrderBy(val orderBy: String) {
    ASC("asc"),
    DESC("desc");

    companion object {
        /**
         * Matching is case-sensitive, so "ASC" or an unknown string returns DESC.
         */
        fun getType(orderBy: String): FilterOrderBy {
            return entries.find { it.orderBy == orderBy } ?: DESC
        }
    }
}
