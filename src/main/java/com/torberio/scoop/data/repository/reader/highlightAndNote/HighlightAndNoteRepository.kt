/*
 * Contract for highlights with optional notes, scoped to an item and a user. It offers a stream
 * read plus suspend insert, update and delete.
 */
package com.torberio.scoop.data.repository.reader.highlightAndNote

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import kotlinx.coroutines.flow.Flow

interface HighlightAndNoteRepository {
    fun getHighlightAndNotes(itemId: Int, userId: Int): Flow<List<HighlightAndNoteEntity>>
    suspend fun insertHighlightAndNote(highlight: HighlightAndNoteEntity)
    suspend fun updateHighlightAndNote(highlight: HighlightAndNoteEntity)
    /**
     * Unlike itemId and selectors, userId cannot be null, so a delete always names a user.
     */
    suspend fun deleteHighlightAndNoteById( itemId: Int?, selectors: String?, userId: Int)
}
