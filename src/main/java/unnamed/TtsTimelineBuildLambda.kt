/*
 * Wraps one deferred call: invoking the instance passes the stored documents, configuration and
 * callback to the stored builder's buildTimeline and returns its result unchanged.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.TtsSyncMediaTimelineConfiguration

class TtsTimelineBuildLambda(
    private val timelineBuilder: PublicationEntry,
    private val documents: List<ReaderDocument>,
    private val configuration: TtsSyncMediaTimelineConfiguration,
    private val callback: Function1<Any?, Any?>,
) {
    suspend operator fun invoke(): Any? {
        return timelineBuilder.buildTimeline(documents, configuration, callback)
    }
}
