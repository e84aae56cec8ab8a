package unnamed

/**
 * One item's reading progress for the sync call: the page it was opened at, the page (or, for
 * EPUB, the percentage) it was closed at, and the reader's selector there.
 */
data class SyncItemReadingParam(
    val itemId: Int,
    val openPage: Int,
    val closedPage: Int,
    val selector: String,
)
