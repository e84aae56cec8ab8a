/*
 * Observes one user's highlights for an item, inserts or replaces them, changes the colour and
 * note of an existing one, and deletes one. A passage is identified by selectors together with
 * itemId and userId; updates also match on sourceUrl.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor
import kotlinx.coroutines.flow.Flow

/**
 * The reader's highlights and notes, one row per marked passage (item, selectors, user).
 */
@Dao
interface HighlightAndNoteDao {

    @Query("SELECT * FROM highlightAndNote WHERE itemId = :itemId AND userId = :userId")
    fun getHighlightAndNotesByItemIdAndUserId(itemId: Int, userId: Int): Flow<List<HighlightAndNoteEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHighlightAndNote(vararg highlight: HighlightAndNoteEntity)

    /**
     * Only colour and note change; the selected text, date and other columns keep their inserted
     * values.
     */
    @Query("UPDATE highlightAndNote SET highlightColor = :highlightColor, note = :note WHERE sourceUrl = :sourceUrl AND selectors = :selectors AND itemId = :itemId AND userId = :userId")
    suspend fun updateHighlightAndNote(
        sourceUrl: String?,
        selectors: String?,
        highlightColor: HighlightColor,
        note: String?,
        itemId: Int,
        userId: Int
    )

    /**
     * Unlike the update, this ignores sourceUrl, so every row with this item, selectors and user
     * is removed.
     */
    @Query("DELETE FROM highlightAndNote WHERE itemId = :itemId AND selectors = :selectors AND userId = :userId")
    suspend fun deleteHighlightAndNoteById(itemId: Int?, selectors: String?, userId: Int)
}
