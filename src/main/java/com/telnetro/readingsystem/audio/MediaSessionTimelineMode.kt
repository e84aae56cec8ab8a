package com.telnetro.readingsystem.audio

import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData

/**
 * Controls what timeline is used for the media session.
 */
sealed class MediaSessionTimelineMode {
    /**
     * Show the full resource timeline in the media session.
     */
    data object FullTimeline : MediaSessionTimelineMode() {
        /**
         * A full timeline has no sections, so this list is always empty.
         */
        override val sectionStartPositions: List<SyncMediaTimelinePositionData> = emptyList()
    }

    /**
     * Show the position within the current section in the media session.
     *
     * @param sectionStartPositions The start positions of all sections in the resource.
     */
    data class Sections(
        internal override val sectionStartPositions: List<SyncMediaTimelinePositionData>
    ) : MediaSessionTimelineMode()

    /**
     * Internal, so only code inside this module reads it. Sections takes the list from its caller.
     */
    internal abstract val sectionStartPositions: List<SyncMediaTimelinePositionData>
}
