/*
 * Gathers standalone suspend helpers for reader rendering, cover bitmaps, email resend cooldown,
 * image fetching, highlight saving, state observation and selection gestures. The class holds no
 * fields, so the methods share no state and work only on their arguments and receivers. Several
 * write their results back through state holders or ObjectRef parameters instead of returning
 * them.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.telnetro.core.locator.SimpleLocatorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReaderSuspendTask {

    suspend fun CoroutineScope.collectAndLaunch(
        channel: Channel<Any?>,
        animatable: Animatable3,
        firstState: ComposeStateHolder,
        secondState: ComposeStateHolder
    ) {
        // The loop suspends until an item arrives and ends only when the channel is closed.
        for (receivedItem in channel) {
            // Prefer an item that is already waiting over the one just received
            val itemToRender = channel.tryReceive().getOrNull() ?: receivedItem

            // Each item gets its own child coroutine of the receiver scope, so a slow render never
            // holds up receiving.
            launch {
                FetchPageIndexContinuation(itemToRender, animatable, firstState, secondState)
            }
        }
    }

    suspend fun captureBitmap(
        state: ComposeStateHolder,
        state1: ComposeStateHolder,
        viewModel: AudioSummaryViewModel
    ){
        val painterState = drawImageDecodeFinalResult(state)
        // Work happens only when the painter reports success and drawBlurredCoverAsync gives null
        // for the second state.
        if (painterState is PainterSuccessState && drawBlurredCoverAsync(state1) == null) {
            val originalBitmap = painterState.result.image.toBitmap()
            // Hardware bitmaps keep their pixels in GPU memory and cannot be read by software, so
            // they are copied into an immutable ARGB_8888 bitmap.
            val safeBitmap = if (originalBitmap.config == Bitmap.Config.HARDWARE) {
                originalBitmap.copy(Bitmap.Config.ARGB_8888, false)
            } else {
                originalBitmap
            }
            // updatePlaybackValues runs on the IO dispatcher, and the bitmap is assigned back on
            // the caller's context after it finishes.
            state1.value = withContext(Dispatchers.IO) {
                viewModel.updatePlaybackValues(null, null)
                safeBitmap
            }
        }
    }
    suspend fun checkCooldown(viewModel: EmailVerificationViewModel, email: String) {
        // The stored value holds the last send time and the email it was sent to, separated by a comma
        val lastLoginEmailWithTime = viewModel.userPreferences.isLogin.first().ifEmpty { "," }
        // With limit 2, commas inside the email stay in the second part, so "100,a,b" gives "100"
        // and "a,b". An empty stored value becomes ",", which gives two empty parts and leads to
        // the else branch.
        val parts = lastLoginEmailWithTime.split(",", limit = 2)
        val lastSentInstantStr = parts[0]
        val lastEmail = parts[1]
        val emailTime = viewModel.userPreferences.email.first()
        val isPassed = viewModel.checkDueTime(emailTime).first
        // The cooldown is applied only for the same non-empty email whose due time has not passed.
        // Otherwise the server time is fetched in a coroutine that this method does not wait for.
        if (lastEmail == email && lastEmail.isNotEmpty() && !isPassed) {
            viewModel.fetchAndSetCooldown(emailTime, lastSentInstantStr)
        } else {
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.fetchServerTime()
            }
        }
    }
    suspend fun loadImage(
        snapshotRef: ObjectRef<DiskSnapshot?>,
        fetcher: ImageSourceLoader,
        cacheResponseRef: ObjectRef<NetworkResponse2?>,
        networkRequest: NetworkRequest2,
        response: NetworkResponse2
    ): FetchedSource? {
        // The new snapshot replaces the one in the shared ref, so the caller sees it too.
        snapshotRef.element = fetcher.writeToDiskCache(snapshotRef.element, cacheResponseRef.element, networkRequest, response)
        fetcher.throwIfFailureResponseCode(response)
        val snapshot = snapshotRef.element
        // A snapshot means the body went to disk: the cached response is read back into
        // cacheResponseRef and gives the headers for the MIME type.
        if (snapshot != null) {
            cacheResponseRef.element = fetcher.readCachedResponse(snapshot)
            return FetchedSource(
                fetcher.toImageSource(snapshotRef.element!!),
                ImageSourceLoader.getMimeType(fetcher.url, cacheResponseRef.element?.headers?.contentType()),
                DataOrigin.NETWORK
            )
        }
        // Without a snapshot the whole body is read into memory, and an empty body yields null.
        val buffer = response.requireBody().readBuffer()
        if (buffer.size > 0L) {
            return FetchedSource(
                fetcher.toImageSource(buffer),
                ImageSourceLoader.getMimeType(fetcher.url, response.headers.contentType()),
                DataOrigin.NETWORK
            )
        }
        return null
    }

    suspend fun saveHighlight(
        viewModel: ReaderCoreViewModel,
        locator: SimpleLocatorData,
        color: NoteSource,
        highlightedText: String,
        note: String
    ) {
        val highlight = HighlightAndNoteEntity(
            itemId = viewModel.itemId,
            chapterId = locator.sourceUrl,
            selectorData = locator.selectors.first(),
            color = color,
            highlightedText = highlightedText,
            note = note,
            filePath = viewModel.filePath.pageIndex(),
            hasLocationInfo = viewModel.hasLocationInfo

        )
        viewModel.listManager.insert(highlight)
    }
    suspend fun collectState(
        collector: FlowCollector<Any?>,
        channelHandler: ChannelHandler?,
        block: () -> Any?
    ) {
        val handler = channelHandler ?: ChannelHandler()
        val channel = Channel<Any?>(1)
        try {
            // The first value is always emitted, even before any change is signalled.
            var lastValue = handler.observe(channel, block)
            collector.emit(lastValue)
            channel.receive()
            while (true) {
                // After each signal the block runs again, and a value is emitted only if it is
                // unequal to the last one. For example, results 3, 3, 5 emit 3 and 5.
                val newValue = handler.observe(channel, block)
                if (newValue != lastValue) {
                    collector.emit(newValue)
                    lastValue = newValue
                }
                channel.receive()
            }
        } finally {
            // This runs on cancellation as well, so the channel is always unregistered from the
            // manager.
            handler.manager?.removeChannel(channel)
            // Only a handler created here is disposed of
            if (channelHandler == null) {
                val manager = handler.manager
                    ?: throwIllegalStateException("Called dispose on a manager that has been disposed of")
                manager.dispose()
                handler.manager = null
            }
        }
    }

    suspend fun CoroutineScope.awaitGestures(
        gestureReaderScope: GestureScope,
        onGestureStart: (Any?) -> Unit,
        onGestureEnd: (Any?) -> Unit,
        onGestureMove: (Any?, Any?, Any?) -> Unit,
        onGestureCancel: (Any?) -> Unit
    ) {
        val gestureEvent = SelectionGestureCoordinator(gestureReaderScope = gestureReaderScope)
        // A single coordinator serves every gesture, because awaitEachGesture runs the block once
        // per gesture.
        gestureReaderScope.awaitEachGesture {
            gestureEvent.awaitEvent(this@awaitGestures, onGestureStart, onGestureEnd, onGestureMove, onGestureCancel)
        }
    }


}
