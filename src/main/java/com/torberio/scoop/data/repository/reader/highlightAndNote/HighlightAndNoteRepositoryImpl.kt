/*
 * Implements the highlight contract over an injected DAO. It streams an item's highlights for one
 * user, with upstream work on IO. Insert, update and delete each run inside withContext(IO).
 * Update breaks the entity into separate fields, so only those fields reach the DAO query.
 */
package com.torberio.scoop.data.repository.reader.highlightAndNote

import com.torberio.scoop.data.local.dao.HighlightAndNoteDao
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class HighlightAndNoteRepositoryImpl @Inject constructor(private val highlightAndNoteDao: HighlightAndNoteDao) : HighlightAndNoteRepository {
    /**
     * flowOn(IO) moves the DAO's upstream work to IO, while collectors still receive lists in
     * their own context.
     */
    override fun getHighlightAndNotes(itemId: Int, userId: Int): Flow<List<HighlightAndNoteEntity>> =
        highlightAndNoteDao.getHighlightAndNotesByItemIdAndUserId(itemId, userId).flowOn(IO)

    override suspend fun insertHighlightAndNote(highlight: HighlightAndNoteEntity) = withContext(IO) {
        highlightAndNoteDao.insertHighlightAndNote(highlight)
    }

    override suspend fun updateHighlightAndNote(highlight: HighlightAndNoteEntity) =
        withContext(IO) {
            // with(highlight) lets the six argument names below resolve to this entity's
            // properties. Their order must match the DAO method's parameter order.
            with(highlight) {
                highlightAndNoteDao.updateHighlightAndNote(
                    sourceUrl,
                    selectors,
                    highlightColor,
                    note,
                    itemId,
                    userId
                )
            }
        }

    /**
     * Despite the name, no id column is passed. The DAO receives itemId, selectors and userId as
     * given.
     */
    override suspend fun deleteHighlightAndNoteById(itemId: Int?, selectors: String?, userId:Int) = withContext(IO) {
        highlightAndNoteDao.deleteHighlightAndNoteById(itemId, selectors, userId)
    }
}
