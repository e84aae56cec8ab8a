/*
 * Builds an audio timeline from a list of audio documents. It first checks that the list is
 * non-empty, that spine indices strictly increase, and that each document is the very instance
 * stored at its spine position. It then resolves each document's duration and appends one segment
 * and one media object per document, summing only the durations that resolved. A duration comes
 * from the linked resource's ISO 8601 string when that string matches the pattern, otherwise from
 * a DurationLoader that is created once and reused. A failed duration yields an UNKNOWN segment
 * instead of an error result.
 */
package unnamed

import android.content.Context
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.readingsystem.audio.TelnetroAudioPlayerException
import com.telnetro.readingsystem.base.SyncMediaAudioRef
import com.telnetro.readingsystem.base.SyncMediaObjectData
import com.telnetro.readingsystem.base.SyncMediaSegmentData
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationType
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioDocument

/**
 * Creates an [AudioTimeline2] instance given a list of [WpAudioDocument]s.
 * Throws (via [TelnetroResult.Error]) when one of the audio timeline prerequisites is not met.
 *
 * @param resourceProvider resource provider passed to [DurationLoader] and to the resulting [AudioTimeline2].
 * @param context used by [DurationLoader] for fetching audio files duration as a fallback.
 */
class AudioTimelineBuilder(
    private val resourceProvider: ResourceProvider,
    private val context: Context
) {
    private val logger = ManifestLogger

    /**
     * Stays null until the first resolveDuration call creates it, then serves every later document
     * in this and later builds.
     */
    private var durationResolver: DurationLoader? = null

    suspend fun buildAudioTimeline(
        documentList: List<WpAudioDocument>,
        spineItemList: List<WpAudioDocument>,
        epubPackageBaseFileUrl: String
    ): TelnetroResult<AudioTimeline2> {
        // An empty list is rejected before any state is touched, so no loader gets created.
        if (documentList.isEmpty()) {
            return TelnetroResult.Error(
                TelnetroAudioPlayerException.EmptyDocumentList(
                    "Cannot create audio timeline with empty documents list."
                )
            )
        }

        // Counts only durations that resolved; documents with UNKNOWN duration add nothing.
        var totalDurationMs = 0
        val segments = mutableListOf<SyncMediaSegmentData>()
        val mediaObjects = mutableListOf<SyncMediaObjectData>()

        // Starting at -1 lets a first document at spine index 0 pass; the >= test also rejects
        // duplicate indices, so indices 2, 5, 5 fail on the third document.
        var previousSpineIndex = -1

        for ((index, audioDocument) in documentList.withIndex()) {
            if (previousSpineIndex >= audioDocument.indexInSpine) {
                return TelnetroResult.Error(
                    TelnetroAudioPlayerException.UnorderedDocumentList(
                        "Invalid audio documents order. WpAudioDocument list must follow the same order as the publication spine."
                    )
                )
            }

            // This is identity, not equality: the document must be the very instance in the spine.
            // An indexInSpine outside spineItemList returns an Error as well.
            if (audioDocument !== spineItemList.getOrNull(audioDocument.indexInSpine)) {
                return TelnetroResult.Error(
                    TelnetroAudioPlayerException.IncorrectSpineDocument(
                        "The list of WpAudioDocument must be part of the publication spine."
                    )
                )
            }


            // Suspends while the duration is parsed from metadata or loaded from the audio file.
            val duration = resolveDuration(audioDocument)

            when (duration) {
                is TelnetroResult.Success -> {
                    // Narrows the resolved duration to Int milliseconds before it is added to the
                    // total and stored in the segment.
                    val durationInMs = duration.data.toInt()
                    totalDurationMs += durationInMs
                    // The audio ref's second argument is the document's position in documentList,
                    // which equals the position of the media object added below, since both lists
                    // grow by exactly one entry per document.
                    segments.add(
                        SyncMediaSegmentData(
                            duration = durationInMs,
                            durationType = SyncMediaSegmentDurationType.FIXED,
                            spineIndex = audioDocument.indexInSpine,
                            audioRefs = listOf(
                                SyncMediaAudioRef(
                                    durationInMs,
                                    index,
                                    0
                                )
                            )
                        )
                    )
                    mediaObjects.add(
                        SyncMediaObjectData(
                            duration = durationInMs,
                            resourceMetadata = ResourceMetadata(href = audioDocument.contentUrl)
                        )
                    )
                }

                is TelnetroResult.Error -> {
                    duration.exception
                    // A failed duration does not abort the build: the segment gets duration 0,
                    // type UNKNOWN and a null ref duration, and the media object keeps its href
                    // with a null duration.
                    segments.add(
                        SyncMediaSegmentData(
                            duration = 0,
                            durationType = SyncMediaSegmentDurationType.UNKNOWN,
                            spineIndex = audioDocument.indexInSpine,
                            audioRefs = listOf(
                                SyncMediaAudioRef(
                                    null,
                                    index,
                                    0
                                )
                            )
                        )
                    )
                    mediaObjects.add(
                        SyncMediaObjectData(
                            duration = null,
                            resourceMetadata = ResourceMetadata(href = audioDocument.contentUrl)
                        )
                    )
                }
            }

            // Recorded only after both checks pass, so the next document is compared against the
            // last accepted one.
            previousSpineIndex = audioDocument.indexInSpine
        }


        // At this point segments and mediaObjects each hold exactly one entry per input document,
        // in input order.
        return TelnetroResult.Success(
            AudioTimeline2(
                totalDurationMs = totalDurationMs,
                segments = segments,
                mediaObjects = mediaObjects,
                resourceProvider = resourceProvider,
                epubPackageBaseFileUrl = epubPackageBaseFileUrl
            )
        )
    }

    private suspend fun resolveDuration(audioDocument: WpAudioDocument) = audioDocument
        .let { document ->
            val linkedResource = document.linkedResource
            val contentUrl = document.contentUrl
            // Creates the loader on first use and stores it in the field, so later calls share one
            // instance.
            val loader = durationResolver ?: DurationLoader(resourceProvider, context).also { durationResolver = it }
            // A missing duration string goes straight to the loader, which reads the duration from
            // the audio file at contentUrl.
            when (val duration = linkedResource.duration) {
                null -> {
                    logger.debug("No duration for document, using the audio file's duration")
                    loader.awaitDuration(contentUrl)
                }

                else -> {
                    // Accepts P followed by optional year, month, week and day parts and an
                    // optional T part with hours, minutes and seconds, each of which may be
                    // fractional; (?!$) rejects a bare "P" and (?=\d) rejects a T with no number
                    // after it, so "PT1H30M" matches while "P" and "PT" do not.
                    val isoPattern = "^P(?!$)(\\d+(?:\\.\\d+)?Y)?" +
                            "(\\d+(?:\\.\\d+)?M)?" +
                            "(\\d+(?:\\.\\d+)?W)?" +
                            "(\\d+(?:\\.\\d+)?D)?" +
                            "(T(?=\\d)(\\d+(?:\\.\\d+)?H)?" +
                            "(\\d+(?:\\.\\d+)?M)?" +
                            "(\\d+(?:\\.\\d+)?S)?)?$"
                    val matcher = Regex(isoPattern)
                    // A string that fails the pattern falls back to the loader; a matching one is
                    // parsed with parseISO8601Duration and narrowed to Int.
                    if (!matcher.matches(duration)) {
                        logger.debug("Invalid ISO 8601 duration: $duration, using the audio file's duration")
                        loader.awaitDuration(contentUrl)
                    }
                    else TelnetroResult.Success(duration.parseISO8601Duration().toInt() )
                }
            }
        }
}
