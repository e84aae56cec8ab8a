/*
 * Holds two suspending extension helpers: one saves a highlight or note through the view model's
 * repository, and the other reads the animation scale again and emits it each time the channel
 * delivers a signal.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

abstract class ReaderSuspendLambda {
    suspend fun ReaderCoreViewModel.saveHighlightAndNote(text: String, colors: List<String>, type: NoteSource, newNoteText: String, onDone: String) {
        // Only the first color is stored; an empty colors list throws NoSuchElementException
        // before anything is saved.
        highlightAndNoteRepository.addOrUpdateHighlightAndNote(
            HighlightAndNoteEntity(
                itemId,
                text,
                colors.first(),
                type,
                newNoteText,
                onDone,
                userPref.getUserId(),
                null,
                hasLocationInfo
            )
        )
    }

    suspend fun FlowCollector<Float>.observeAnimationScale(cr: ContentResolver, uri: Uri, rd: ContentObserverHolder, channel: Channel<Unit>, context: Context) {
        cr.registerContentObserver(uri, false, rd)
        // The finally block unregisters the observer when the channel closes, when emit throws, or
        // when the collecting coroutine is cancelled.
        try {
            for (@Suppress("UNUSED_VARIABLE") unit in channel) {
                emit(AnimationScaleFlows.readAnimationScale(context))
            }
        } finally {
            cr.unregisterContentObserver(rd)
        }
    }

}
