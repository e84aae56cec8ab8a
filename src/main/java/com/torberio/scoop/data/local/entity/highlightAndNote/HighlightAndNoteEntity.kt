/*
 * Room table highlight storing a text selection with its HighlightColor, optional note, owning
 * userId and a date defaulting to construction time.
 */
package com.torberio.scoop.data.local.entity.highlightAndNote

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.Date
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor

@Entity(tableName = "highlight")
data class HighlightAndNoteEntity(
    val itemId: Int,
    val sourceUrl: String?,
    val selectors: String?,
    val highlightColor: HighlightColor,
    val selectedText: String?,
    val note: String? = null,
    val userId: Int,
    val date: Date = Calendar.getInstance().time,
    val isOnsite: Boolean = false,
) {
    /**
     * Left at zero, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
