/*
 * Filters each emitted list of bookmark groups so that each group keeps only the items whose
 * isOnsite equals onsiteOnly. The filtered list is then forwarded downstream.
 */
package unnamed

import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import kotlinx.coroutines.flow.FlowCollector

class OnsiteBookmarkFilter(
    private val downstream: FlowCollector<List<BookmarkGroup>>,
    private val onsiteOnly: Boolean
) : FlowCollector<List<BookmarkGroup>> {
    override suspend fun emit(value: List<BookmarkGroup>) {
        // Groups left empty by the filter are still emitted.
        downstream.emit(value.map { bookmarkGroup ->
            bookmarkGroup.copy(items = bookmarkGroup.items.filter { it.isOnsite == onsiteOnly })
        })
    }
}
