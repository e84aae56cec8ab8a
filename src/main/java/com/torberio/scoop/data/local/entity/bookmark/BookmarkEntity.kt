/*
 * Room table bookmark storing a saved reader position: page, table-of-contents position, content
 * text and owning userId, dated at creation by default.
 */
package com.torberio.scoop.data.local.entity.bookmark

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "bookmark")
data class BookmarkEntity(
    val itemId: Int?,
    val sourceUrl: String?,
    val selectors: String?,
    val page: String,
    val tocPosition : String,
    val content: String,
    val date: Date? = Date(),
    val userId: Int,
    val isOnsite: Boolean = false,
) {
    /**
     * Left at zero, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var bookmarkId: Int = 0
}
