/*
 * Contract for storing and reading reader bookmarks. It exposes a stream of bookmarks for one
 * item, and suspend calls that add, remove one, or clear all.
 */
package com.torberio.scoop.data.repository.reader.bookmark

import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.relation.libraryWithBookmark.ItemLibraryWithBookmark
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {
    fun getAllBookmark(itemId: Int): Flow<List<ItemLibraryWithBookmark>>
    suspend fun insertBookmark(bookmark: BookmarkEntity)
    /**
     * Both keys are nullable and are handed on as given to whatever implements this.
     */
    suspend fun deleteBookmarkSingle(itemId: Int?, selectors: String?)
    suspend fun deleteAllBookmark()
}
