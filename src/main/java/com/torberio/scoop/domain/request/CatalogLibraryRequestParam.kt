/*
 * Holds paging and filter values for a library query; query defaults to empty.
 */
package com.torberio.scoop.domain.request

data class CatalogLibraryRequestParam(
    val page: Int,
    val limit: Int,
    val itemType: String,
    val query: String = "",
    val sort: String?,
    val category: String?,
    val status: String?,
)
