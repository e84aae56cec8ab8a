/*
 * Stores bookmarks, removes one by item and selectors or removes all of them, and observes library
 * items together with their bookmarks.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.relation.libraryWithBookmark.ItemLibraryWithBookmark
import kotlinx.coroutines.flow.Flow

/**
 * Room access for the `bookmark` table; BookmarkDao_Impl is its implementation.
 */
@Dao
interface BookmarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(vararg bookmarkEntity: BookmarkEntity)

    /**
     * Matches on item and selectors only, so the bookmark for that passage goes for every user who
     * has it.
     */
    @Query("DELETE FROM bookmark WHERE itemId = :itemId AND selectors = :selectors")
    suspend fun deleteBookmarkSingle(itemId: Int?, selectors: String?)

    @Query("DELETE FROM bookmark")
    suspend fun deleteAllBookmark()

    /**
     * Selects by itemId across all users, and the Flow emits again when the tables it reads
     * change.
     */
    @Transaction
    @Query("SELECT * FROM itemLibrary WHERE itemId = :itemId")
    fun getAllBookmarkWithItemId(itemId: Int): Flow<List<ItemLibraryWithBookmark>>
}
