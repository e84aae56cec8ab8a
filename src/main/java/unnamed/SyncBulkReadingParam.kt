/*
 * Immutable value pairing an item id and a page with a selector string.
 */
package unnamed

data class SyncBulkReadingParam(
    val itemId: Int,
    val page: Int,
    val selector: String,
)
