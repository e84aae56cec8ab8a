/*
 * Groups a named list of entries, each with a count, value, name and priceFrom–priceTo range.
 */
package com.torberio.scoop.domain.model.base

data class Aggregation(
    val name: String,
    val data: List<CountAndValue>
) {
    data class CountAndValue(
        val count: Int,
        val value: String,
        val name: String,
        val priceFrom: Int,
        val priceTo: Int
    )
}
