package unnamed

import com.telnetro.readingsystem.base.MediaOverlaySyncMediaTimelineConfiguration
import com.telnetro.readingsystem.base.ReaderDocument

/**
 * Creates a media overlay sync-media timeline for [documents] through [factory].
 */
internal suspend fun MediaOverlayTimelineCreator(
    factory: TimelineFactory,
    documents: List<ReaderDocument>,
    configuration: MediaOverlaySyncMediaTimelineConfiguration,
    completionHandler: (Any?) -> Any?,
) = factory.createMediaOverlaySyncMediaTimeline(documents, configuration, completionHandler)
