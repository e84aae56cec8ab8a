/*
 * Saves reading progress for a library item. Preview sessions save nothing, and onsite sessions
 * only store the selector in saved state. All other sessions write progress through the DAO, and
 * for books they update the stored last-read key when it has changed.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

internal class ReadingProgressSaveTask(
    private val model: ReaderCoreViewModel,
    private val selector: String,
    private val libraryItemId: Int,
    private val progress: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.isPreview) return
        if (model.isOnsite) {
            model.stateHandle.set("onsiteRecentSelector", selector)
            return
        }
        (model.bookRepository as BookRepositoryImpl).bookConfigurationDao.updateProgressItemLibrary(
            libraryItemId,
            selector,
            progress,
            model.currentPage,
            model.preferences.getUserId(),
            getCurrentTimeFormatted()
        )

        // Reads only the first value of itemTypeFlow; a null type is checked as an empty name.
        val typeName = model.itemTypeFlow.firstOrNull()
        if (ItemType.getType(typeName ?: "") != ItemType.BOOK) return

        // For authors "A, B" and title "T", the key becomes "T;;A"; empty authors give "T;;".
        val firstAuthor = model.authorsState.value.split(",").firstOrNull() ?: ""
        // Key of the last read book: title and first author
        val lastReadKey = "${model.titleState.value};;$firstAuthor"
        val preferences = model.preferences
        // Saves only when the stored key differs, so an unchanged book is not rewritten.
        if (runBlocking(block = PreferenceReadTask(preferences, null, 11)) != lastReadKey) {
            model.preferences.saveLastReadKey(lastReadKey)
        }
    }
}
