/*
 * Calls the DAO's deleteHighlightAndNoteById inside a coroutine scope, passing id, bookId,
 * chapterId and isForHighlight through unchanged.
 */
package unnamed

import com.torberio.scoop.data.local.dao.HighlightAndNoteDao
import kotlinx.coroutines.coroutineScope

class DeleteHighlightAndNoteAction(
    private val repository: HighlightAndNoteDao
){
    suspend operator fun invoke(id:Int?, bookId:String, chapterId: Int, isForHighlight:Boolean) = coroutineScope { repository.deleteHighlightAndNoteById(id, bookId, chapterId, isForHighlight) }
}
