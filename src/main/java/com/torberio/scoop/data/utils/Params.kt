/*
 * Holds shared string keys as constants; itemType maps to the snake_case "item_type", while sortBy
 * and orderBy keep camelCase.
 */
package com.torberio.scoop.data.utils

object Params {

    const val limit = "limit"
    const val page = "page"
    const val query = "query"
    const val type = "type"
    const val category = "category"
    const val status = "status"
    const val itemType = "item_type"
    const val sortBy = "sortBy"
    const val orderBy = "orderBy"
    const val sort = "sort"
}
