/*
 * Status code and message plus optional paging totals, aggregations and title, each defaulting to
 * null.
 */
package com.torberio.scoop.domain.model.base

data class MetaResponse(
    val statusCode: Int,
    val message: String,
    val totalPages : Int? = null,
    val totalResult: Int? = null,
    val aggregation: List<Aggregation>? = null,
    val title: String? = null
)
