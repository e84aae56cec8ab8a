/*
 * Room relation result that pairs one embedded ItemLibrary with all BookmarkEntity rows whose
 * E_bookId matches its E_id, giving an empty list when none match.
 */
package com.torberio.scoop.data.local.entity.relation.libraryWithBookmark

import androidx.room.Embedded
import androidx.room.Relation
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.domain.entity.ItemLibrary

data class ItemLibraryWithBookmark(
    @Embedded
    val itemLibrary: ItemLibrary,
    @Relation(
        parentColumn = "E_id",
        entityColumn = "E_bookId"
    )
    val bookmarks: List<BookmarkEntity>
)
