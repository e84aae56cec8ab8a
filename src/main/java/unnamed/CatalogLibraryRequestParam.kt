/*
 * Paging, item type, query, sort and nullable category and status filters.
 */
package unnamed

data class CatalogLibraryRequestParam(
    val page: Int,
    val limit: Int,
    val itemType: String,
    val query: String = "",
    val sort: String,
    val category: String?,
    val status: String?
)
