/*
 * Computes playback ranges for the pages whose last original state is EndOfSource. loadAll finds
 * those pages and loads each page's media duration in order through one shared DurationLoader.
 * loadPage turns each duration into an end time relative to the page's first offset and hands it
 * to source.pageRange. A page whose duration fails to load is reported through onError and
 * skipped. The loader's player is cleaned up in finally, so this also happens when loading throws.
 */
package unnamed

import android.content.Context
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.base.SyncMediaPlayerErrorType
import com.telnetro.readingsystem.exception.TelnetroException

suspend fun loadAll(
    source: PinRequest,
    provider: ResourceProvider,
    context: Context,
    onError: ErrorCallbackAdapter,
): List<LoadedSegment> {
    // Index where the original segment is set to play to very end of file.
    val mediaSegmentsPlayingToEndOfFile = source.pages.mapIndexedNotNull { index, segment ->
        if (segment.lastOriginalState is PlaybackTime.EndOfSource) index else null
    }
    // Returning here means no DurationLoader or player is created when no page needs a duration.
    if (mediaSegmentsPlayingToEndOfFile.isEmpty()) return emptyList()

    val durationLoader = DurationLoader(provider, context)
    val loadedSegments = mutableListOf<LoadedSegment>()

    try {
        for (segmentIndex in mediaSegmentsPlayingToEndOfFile) {
            val loadedSegmentResult = loadPage(
                loader = durationLoader,
                source = source,
                pageIndex = segmentIndex,
                onError = onError,
                numTries = 1,
            )
            // Null means the page failed after its retry, so it adds no segments.
            if (loadedSegmentResult != null) {
                loadedSegments.addAll(loadedSegmentResult)
            }
        }
    } finally {
        // Calls s1 on the player, then releases it unless its f0 flag is set.
        durationLoader.player?.let { player ->
            player.s1()
            if (!player.f0) {
                player.release()
            }
        }
    }
    return loadedSegments
}

suspend fun loadPage(
    loader: DurationLoader,
    source: PinRequest,
    pageIndex: Int,
    onError: ((TelnetroException, Int, SyncMediaPlayerErrorType) -> Unit)?,
    numTries: Int,
): List<LoadedSegment>? {
    val page = source.pages[pageIndex]
    val durationResult = loader.awaitDuration(page.url)
    return when (durationResult) {
        is TelnetroResult.Error -> {
            // numTries counts the retries left: with 1, a first failure retries with 0, and a
            // second failure is reported.
            if (numTries > 0) {
                loadPage(loader, source, pageIndex, onError, numTries - 1)
            } else {
                // The error carries the first original segment's id, or 0 if the page has none.
                onError?.invoke(
                    durationResult.exception,
                    page.originalSegments.firstOrNull()?.id ?: 0,
                    SyncMediaPlayerErrorType.MEDIA_LOAD_ERROR,
                )
                null
            }
        }
        is TelnetroResult.Success -> {
            val contentDuration = durationResult.data
            // Example: a duration of 100 and a firstOffset of 20 give an end time of 80.
            val computedEndTime = if (page.playToEndOfFile) {
                contentDuration - page.firstOffset
            } else {
                when (val lastOriginalState = page.lastOriginalState) {
                    is PlaybackTime.EndOfSource -> {
                        contentDuration - page.firstOffset
                    }

                    is PlaybackTime.TimeValue -> {
                        val expectedEndTime = lastOriginalState.value
                        // Fall back to the whole content when the expected end lies beyond it.
                        if (expectedEndTime <= contentDuration) {
                            // With a duration of 100 and a firstOffset of 20, an expected end of
                            // 90 gives 70, and an expected end of 110 falls back to 80.
                            expectedEndTime - page.firstOffset
                        } else {
                            contentDuration - page.firstOffset
                        }
                    }
                }
            }
            source.pageRange(pageIndex, computedEndTime)
        }
    }
}
