/*
 * Mirrors a remote media session's playback state locally and works in both directions. Outgoing
 * calls such as play, pause, seek, rate and volume put parameters into a Bundle under string keys
 * and pass it, with a command name, to the holder's media controller. Incoming delegate callbacks
 * such as onPaused, onBufferingChanged and onTimelinePositionChanged update the mirrored fields
 * and send events to the registered OnMediaPlayerEventListener objects. Getters answer from the
 * mirrored fields alone. Seeks need trackList to map between segment positions and timeline
 * positions, and a seek stays pending until onSeekStateChanged reports seeking false.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.telnetro.readingsystem.audio.OnMediaPlayerEventListener;
import com.telnetro.readingsystem.base.EngineEventDataObjectType;
import com.telnetro.readingsystem.base.EngineEventDataType;
import com.telnetro.readingsystem.base.SyncMediaEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaErrorEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaPlayerErrorType;
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationChangedEngineEventData;
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData;
import com.telnetro.readingsystem.base.SyncMediaWaitingEngineEventData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncMediaPlayerEngine implements AudioPlayerDelegate {
    /**
     * Holds the media controller that every outgoing command goes through.
     */
    public final MediaControllerHolder holder;
    /**
     * Listeners are notified in list order. The constructor stores the caller's list object
     * itself, so entries the caller adds later are notified as well.
     */
    public final ArrayList listeners;
    /**
     * Maps between segment positions and timeline positions. While it is null, every seek method
     * returns without doing anything, and getTimelinePosition reports the stored timelinePosition.
     */
    public PinRequest trackList;
    /**
     * Holds the clamped target of the most recent seek; getTimelinePosition reads it only while
     * seeking.
     */
    public SegmentPosition position;
    public PlaybackState2 playbackState;
    public boolean seeking;
    public boolean ready;
    /**
     * Holds the last position reported through onTimelinePositionChanged, or the initial one.
     */
    public SyncMediaTimelinePositionData timelinePosition;
    public int totalDurationMs;
    public int approximateElapsedTimeMs;
    public boolean atEnd;
    public double playbackRate;
    public double volume;
    public boolean muted;

    public SyncMediaPlayerEngine(MediaControllerHolder mediaControllerHolder, ArrayList listeners, InitialState initialState) {
        this.holder = mediaControllerHolder;
        this.listeners = listeners;
        android.support.v4.media.session.i mediaController = mediaControllerHolder.mediaController;
        // The initial seek state command, carrying seek state id -1, is sent before any field
        // below is set.
        Bundle bundle = new Bundle();
        bundle.putInt("COM_TELNETRO_COMMAND_PARAM_SEEK_STATE_ID", -1);
        mediaController.a(bundle, "COM_TELNETRO_COMMAND_SET_INITIAL_SEEK_STATE_ID");
        // Starts at segment 0, offset 0, whatever initialState.timelinePosition holds; it matters
        // only once a seek replaces it.
        this.position = new SegmentPosition(0, 0);
        // The paused flag chooses between PAUSED and PLAYING; no other state can come from
        // InitialState.
        this.playbackState = initialState.paused ? PlaybackState2.PAUSED : PlaybackState2.PLAYING;
        this.seeking = initialState.seeking;
        this.ready = initialState.ready;
        this.timelinePosition = initialState.timelinePosition;
        this.totalDurationMs = initialState.totalDurationMs;
        this.approximateElapsedTimeMs = initialState.approximateElapsedTimeMs;
        this.atEnd = initialState.atEnd;
        this.playbackRate = initialState.playbackRate;
        this.volume = initialState.volume;
        this.muted = initialState.muted;
    }

    /**
     * Builds a new error event for each listener from the current elapsed time and
     * getTimelinePosition(), so a pending seek reports its target. The exception's toString and
     * message fill the text fields, and i goes last.
     */
    @Override
    public final void onError(Exception error, int i, SyncMediaPlayerErrorType syncMediaPlayerErrorType) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((OnMediaPlayerEventListener) iterator.next()).onError(new SyncMediaErrorEngineEventData(EngineEventDataObjectType.SYNC_MEDIA_ERROR_ENGINE_EVENT, EngineEventDataType.SYNC_MEDIA_ERROR, this.approximateElapsedTimeMs, getTimelinePosition(), error.toString(), error.getMessage(), syncMediaPlayerErrorType, true, i));
        }
    }

    /**
     * Stores the position, elapsed time and total duration before notifying, so listeners that
     * call the getters see the new values; i2 is not used.
     */
    @Override
    public final void onTimelinePositionChanged(SyncMediaTimelinePositionData syncMediaTimelinePositionData, int approximateElapsedTimeMs, int i2, int totalDurationMs) {
        this.timelinePosition = syncMediaTimelinePositionData;
        this.approximateElapsedTimeMs = approximateElapsedTimeMs;
        this.totalDurationMs = totalDurationMs;
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((OnMediaPlayerEventListener) iterator.next()).onTimelinePositionChanged(syncMediaTimelinePositionData, approximateElapsedTimeMs);
        }
    }

    @Override
    public final void onTimelinePositionSynced(SyncMediaTimelinePositionData syncMediaTimelinePositionData) {
    }

    /**
     * Only totalDurationMs is kept, and the first three arguments go into the event in reverse
     * order (i3, i2, i).
     */
    @Override
    public final void onSegmentDurationChanged(int i, int i2, int i3, int totalDurationMs) {
        this.totalDurationMs = totalDurationMs;
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((OnMediaPlayerEventListener) iterator.next()).onSegmentDurationChanged(new SyncMediaSegmentDurationChangedEngineEventData(EngineEventDataObjectType.SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT, EngineEventDataType.SYNC_MEDIA_SEGMENT_DURATION_CHANGED, this.approximateElapsedTimeMs, getTimelinePosition(), i3, i2, i));
        }
    }

    /**
     * Notifies only when the value really changes to true. A change back to false updates the
     * field silently, and repeated true reports notify once.
     */
    @Override
    public final void onAtEndChanged(boolean atEnd) {
        if (this.atEnd != atEnd) {
            this.atEnd = atEnd;
            if (atEnd) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    ((OnMediaPlayerEventListener) iterator.next()).onEndReached();
                }
            }
        }
    }

    @Override
    public final void onPaused() {
        setPlaybackState(PlaybackState2.PAUSED);
    }

    /**
     * A report of seeking true is ignored; the flag becomes true only through seekToPosition. A
     * report of false ends the pending seek and fires onSeeked once through setSeeking. The
     * argument i is not used.
     */
    @Override
    public final void onSeekStateChanged(int i, boolean seeking) {
        if (seeking) {
            return;
        }
        setSeeking(false);
    }

    /**
     * Sets ready to the inverse of buffering and notifies on every call, with no check for a
     * change. Listeners get onWaiting with a fresh event while buffering and onReady otherwise.
     */
    @Override
    public final void onBufferingChanged(int i, boolean buffering) {
        this.ready = !buffering;
        Iterable iterable = this.listeners;
        if (buffering) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                ((OnMediaPlayerEventListener) iterator.next()).onWaiting(new SyncMediaWaitingEngineEventData(EngineEventDataObjectType.SYNC_MEDIA_WAITING_ENGINE_EVENT, EngineEventDataType.SYNC_MEDIA_WAITING, this.approximateElapsedTimeMs, getTimelinePosition(), true, false));
            }
        } else {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                ((OnMediaPlayerEventListener) iterator.next()).onReady();
            }
        }
    }

    @Override
    public final int getApproximateElapsedTimeMs() {
        return this.approximateElapsedTimeMs;
    }

    @Override
    public final boolean getAtEnd() {
        return this.atEnd;
    }

    /**
     * Returns true only when the elapsed time is exactly 0 ms; the timeline position is not
     * consulted.
     */
    @Override
    public final boolean getAtStart() {
        return this.approximateElapsedTimeMs == 0;
    }

    /**
     * Derived from ready, so it changes whenever onBufferingChanged runs.
     */
    @Override
    public final boolean getBuffering() {
        return !this.ready;
    }

    @Override
    public final boolean getMuted() {
        return this.muted;
    }

    @Override
    public final boolean getPaused() {
        return this.playbackState == PlaybackState2.PAUSED;
    }

    @Override
    public final double getPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public final boolean getReady() {
        return this.ready;
    }

    @Override
    public final boolean getSeeking() {
        return this.seeking;
    }

    /**
     * While a seek is pending and a track list exists, converts the stored seek target, so callers
     * see where playback is heading. Otherwise it returns the last reported position.
     */
    @Override
    public final SyncMediaTimelinePositionData getTimelinePosition() {
        if (this.seeking) {
            PinRequest pinRequest = this.trackList;
            if (pinRequest == null) {
                return this.timelinePosition;
            }
            return pinRequest.toTimelinePosition(this.position);
        }
        return this.timelinePosition;
    }

    @Override
    public final int getTotalDurationMs() {
        return this.totalDurationMs;
    }

    @Override
    public final double getVolume() {
        return this.volume;
    }

    @Override
    public final boolean getWaitingForReaderViewSynchronization() {
        return false;
    }

    @Override
    public final void onEngineReset() {
    }

    /**
     * The local state changes right after the command is sent, so listeners hear onPlay at once;
     * setPlaybackState skips repeats.
     */
    @Override
    public final void play() {
        this.holder.mediaController.a(null, "COM_TELNETRO_COMMAND_PERFORM_PLAY");
        setPlaybackState(PlaybackState2.PLAYING);
    }

    public final void seekToPosition(SegmentPosition segmentPosition, PinRequest pinRequest) {
        // Seeking is raised before position is replaced, so the onSeeking event carries the
        // position derived from the previous target. If a seek is already pending, no second
        // onSeeking fires.
        setSeeking(true);
        int i = segmentPosition.segmentIndex;
        PlayerDefaults.Companion.getClass();
        int i2 = segmentPosition.offset;
        // A segment index outside the list gives null here, and the missing segment is treated as
        // a fixed length of 0.
        AudioTimelineSegment audioTimelineSegment = (AudioTimelineSegment) CollectionsKt.getOrNull(pinRequest.segments, i);
        TimelineSection remainingDuration = audioTimelineSegment != null ? audioTimelineSegment.getRemainingDuration() : null;
        if (remainingDuration == null) {
            remainingDuration = new TimelineSection.FixedLength(0);
        }
        // A remaining duration that is not FixedLength gives an upper bound of 0, so the offset
        // becomes 0. With FixedLength 5000, offset 7000 becomes 5000 and offset -20 becomes 0; a
        // negative length counts as 0.
        TimelineSection.FixedLength fixedLength = remainingDuration instanceof TimelineSection.FixedLength ? (TimelineSection.FixedLength) remainingDuration : null;
        // Clamp the offset to the segment's fixed length, if it has one
        SegmentPosition segmentPosition2 = new SegmentPosition(i, RangeUtil.coerceIn(i2, 0, fixedLength != null ? Math.max(fixedLength.length, 0) : 0));
        this.position = segmentPosition2;
        // The clamped position is converted back to a timeline position, and the command carries
        // that position's segment index and offset in ms.
        SyncMediaTimelinePositionData timelinePosition = pinRequest.toTimelinePosition(segmentPosition2);
        android.support.v4.media.session.i mediaController = this.holder.mediaController;
        Bundle bundle = new Bundle();
        bundle.putInt("COM_TELNETRO_COMMAND_PARAM_ORIGINAL_SEGMENT_INDEX", timelinePosition.getSegmentIndex());
        bundle.putInt("COM_TELNETRO_COMMAND_PARAM_ORIGINAL_SEGMENT_OFFSET_MS", timelinePosition.getOffsetWithinSegmentMs());
        // Every seek from this method sends seek state id 1 and pause-on-seek false.
        bundle.putInt("COM_TELNETRO_COMMAND_PARAM_SEEK_STATE_ID", 1);
        bundle.putBoolean("COM_TELNETRO_COMMAND_PARAM_PAUSE_ON_SEEK", false);
        mediaController.a(bundle, "COM_TELNETRO_COMMAND_SEEK_TO_TIMELINE_POSITION");
    }

    public final void setPlaybackState(PlaybackState2 state) {
        // Equal states return early, so repeated play or pause calls notify only once.
        if (this.playbackState != state) {
            this.playbackState = state;
            // Ordinal 0 notifies onPlay and ordinal 1 notifies onPaused; any other ordinal updates
            // the field without notifying.
            int ordinal = state.ordinal();
            Iterable iterable = this.listeners;
            if (ordinal == 0) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((OnMediaPlayerEventListener) iterator.next()).onPlay();
                }
                return;
            }
            if (ordinal != 1) {
                return;
            }
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                ((OnMediaPlayerEventListener) iterator.next()).onPaused();
            }
        }
    }

    public final void setSeeking(boolean seeking) {
        // Only a real change notifies. Each event's position is read after the flag changes, so
        // onSeeking reports the pending target and onSeeked reports the last position delivered
        // through onTimelinePositionChanged.
        if (this.seeking != seeking) {
            this.seeking = seeking;
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                OnMediaPlayerEventListener onMediaPlayerEventListener = (OnMediaPlayerEventListener) iterator.next();
                if (seeking) {
                    onMediaPlayerEventListener.onSeeking(new SyncMediaEngineEventData(null, EngineEventDataType.SYNC_MEDIA_SEEKING, this.approximateElapsedTimeMs, getTimelinePosition(), 1, null));
                } else {
                    onMediaPlayerEventListener.onSeeked(new SyncMediaEngineEventData(null, EngineEventDataType.SYNC_MEDIA_SEEKED, this.approximateElapsedTimeMs, getTimelinePosition(), 1, null));
                }
            }
        }
    }

    @Override
    public final void pause() {
        // The state is already PAUSED when the controller later calls onPaused, so that callback
        // notifies nothing.
        this.holder.mediaController.a(null, "COM_TELNETRO_COMMAND_PERFORM_PAUSE");
        setPlaybackState(PlaybackState2.PAUSED);
    }

    /**
     * The track list maps the time to a segment position; the offset is clamped later, in
     * seekToPosition.
     */
    @Override
    public final void seekToApproximateTimeMs(int timeMs) {
        PinRequest pinRequest = this.trackList;
        if (pinRequest == null) {
            return;
        }
        seekToPosition(pinRequest.approximateTimeToPosition(timeMs), pinRequest);
    }

    @Override
    public final void seekToNextSegment() {
        PinRequest pinRequest = this.trackList;
        if (pinRequest == null) {
            return;
        }
        // Converts the current position to a segment position and back, so it is in the track
        // list's own terms before it is compared with the end position.
        SyncMediaTimelinePositionData timelinePosition2 = pinRequest.toTimelinePosition(pinRequest.toSegmentPosition(getTimelinePosition()));
        SegmentPosition segmentPosition = null;
        // At the end position segmentPosition stays null and the method returns without seeking.
        if (!Intrinsics.areEqual(timelinePosition2, pinRequest.getEndPosition())) {
            AudioTimelineSegment audioTimelineSegment = (AudioTimelineSegment) CollectionsKt.lastOrNull(pinRequest.segments);
            List list = audioTimelineSegment != null ? audioTimelineSegment.originalSegments : null;
            SegmentEntry segmentEntry = list != null ? (SegmentEntry) CollectionsKt.lastOrNull(list) : null;
            // Already on the last original segment: nothing to move to
            if (segmentEntry == null || timelinePosition2.getSegmentIndex() != segmentEntry.segmentIndex) {
                // Targets the start of the next original segment: from original segment 3, when
                // the last is 5, the seek goes to segment 4 at offset 0.
                segmentPosition = pinRequest.toSegmentPosition(new SyncMediaTimelinePositionData(timelinePosition2.getSegmentIndex() + 1, 0));
            }
        }
        if (segmentPosition == null) {
            return;
        }
        seekToPosition(segmentPosition, pinRequest);
    }

    @Override
    public final void seekToPreviousSegment() {
        SegmentPosition segmentPosition;
        SegmentPosition segmentPosition2 = null;
        PinRequest pinRequest = this.trackList;
        if (pinRequest == null) {
            return;
        }
        List list = pinRequest.segments;
        SegmentPosition segmentPosition3 = pinRequest.toSegmentPosition(getTimelinePosition());
        int i = 0;
        int i2 = segmentPosition3.segmentIndex;
        // A current segment index outside the segment list ends the call without seeking.
        if (!(i2 >= 0 && i2 <= CollectionsKt__CollectionsKt.getLastIndex(list))) {
            return;
        }
        SyncMediaTimelinePositionData timelinePosition = pinRequest.toTimelinePosition(segmentPosition3);
        // At the end position nothing happens, as in seekToNextSegment.
        if (!Intrinsics.areEqual(timelinePosition, pinRequest.getEndPosition())) {
            AudioTimelineSegment audioTimelineSegment = (AudioTimelineSegment) list.get(i2);
            // Finds the current original segment's index among this audio segment's original
            // segments; i ends at -1 if it is absent.
            Iterator iterator = audioTimelineSegment.originalSegments.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                } else if (((SegmentEntry) iterator.next()).segmentIndex == timelinePosition.getSegmentIndex()) {
                    break;
                } else {
                    i++;
                }
            }
            segmentPosition = segmentPosition3;
            // With originals [7, 8, 9] and current segment 8, i is 1, so the seek goes to segment
            // 7 at offset 0. When the current segment is 7 (i = 0) or is absent, the target is the
            // last original of the previous audio segment.
            if (i > 0) {
                segmentPosition = pinRequest.toSegmentPosition(new SyncMediaTimelinePositionData(((SegmentEntry) audioTimelineSegment.originalSegments.get(i - 1)).segmentIndex, 0));
            } else if (i2 > 0) {
                SegmentEntry segmentEntry = (SegmentEntry) CollectionsKt.lastOrNull(((AudioTimelineSegment) list.get(i2 - 1)).originalSegments);
                // If the previous audio segment has no original segments, the seek goes to the
                // current segment position itself.
                if (segmentEntry != null) {
                    segmentPosition = pinRequest.toSegmentPosition(new SyncMediaTimelinePositionData(segmentEntry.segmentIndex, 0));
                }
            } else {
                // In the first audio segment, with no earlier original segment, the seek goes to
                // segment 0, offset 0.
                segmentPosition = new SegmentPosition(0, 0);
            }
            segmentPosition2 = segmentPosition;
        }
        if (segmentPosition2 == null) {
            return;
        }
        seekToPosition(segmentPosition2, pinRequest);
    }

    @Override
    public final void seekToTimelinePosition(SyncMediaTimelinePositionData syncMediaTimelinePositionData) {
        PinRequest pinRequest = this.trackList;
        if (pinRequest == null) {
            return;
        }
        seekToPosition(pinRequest.toSegmentPosition(syncMediaTimelinePositionData), pinRequest);
    }

    @Override
    public final void setMuted(boolean muted) {
        this.muted = muted;
        android.support.v4.media.session.i mediaController = this.holder.mediaController;
        // Muting sends 0.0 but keeps the stored volume, so unmuting sends that volume again.
        double d = muted ? 0.0d : this.volume;
        Bundle bundle = new Bundle();
        bundle.putFloat("COM_TELNETRO_COMMAND_PARAM_VOLUME_VALUE", (float) d);
        mediaController.a(bundle, "COM_TELNETRO_COMMAND_SET_VOLUME_VALUE");
    }

    @Override
    public final void setPlaybackRate(double rate) {
        // Clamped to the range 0.25 to 5.0: 6.0 becomes 5.0 and 0.1 becomes 0.25. NaN fails both
        // checks and is stored and sent unchanged.
        double clamped = rate;
        if (rate < 0.25d) {
            clamped = 0.25d;
        } else if (rate > 5.0d) {
            clamped = 5.0d;
        }
        this.playbackRate = clamped;
        android.support.v4.media.session.i mediaController = this.holder.mediaController;
        Bundle bundle = new Bundle();
        bundle.putDouble("COM_TELNETRO_COMMAND_PARAM_PLAYBACK_RATE", clamped);
        mediaController.a(bundle, "COM_TELNETRO_COMMAND_SET_PLAYBACK_RATE");
    }

    @Override
    public final void setVolume(double volume) {
        // Clamped to the range 0.0 to 1.0, stored as a double and sent as a float, so 1.7 becomes
        // 1.0 and -0.3 becomes 0.0.
        double clamped = volume;
        if (volume < 0.0d) {
            clamped = 0.0d;
        } else if (volume > 1.0d) {
            clamped = 1.0d;
        }
        this.volume = clamped;
        android.support.v4.media.session.i mediaController = this.holder.mediaController;
        Bundle bundle = new Bundle();
        bundle.putFloat("COM_TELNETRO_COMMAND_PARAM_VOLUME_VALUE", (float) clamped);
        mediaController.a(bundle, "COM_TELNETRO_COMMAND_SET_VOLUME_VALUE");
    }

    /**
     * Only the field changes, and no listener is notified, unlike in onSegmentDurationChanged.
     */
    @Override
    public final void onTotalDurationChanged(int totalDurationMs) {
        this.totalDurationMs = totalDurationMs;
    }

    /**
     * Immutable seed values that the engine's constructor copies field by field.
     */
    public static final class InitialState {
        /**
         * The default is paused, not seeking and not ready, at timeline position (0, 0), with zero
         * duration and elapsed time, rate 1.0, volume 1.0 and unmuted.
         */
        public static final InitialState DEFAULT = new InitialState(true, false, false, new SyncMediaTimelinePositionData(0, 0), 0, 0, false, 1.0d, 1.0d, false);
        public final int approximateElapsedTimeMs;
        public final boolean atEnd;
        public final boolean muted;
        public final boolean paused;
        public final double playbackRate;
        public final boolean ready;
        public final boolean seeking;
        public final SyncMediaTimelinePositionData timelinePosition;
        public final int totalDurationMs;
        public final double volume;

        public InitialState(boolean paused, boolean seeking, boolean ready, SyncMediaTimelinePositionData timelinePosition, int totalDurationMs, int approximateElapsedTimeMs, boolean atEnd, double playbackRate, double volume, boolean muted) {
            this.paused = paused;
            this.seeking = seeking;
            this.ready = ready;
            this.timelinePosition = timelinePosition;
            this.totalDurationMs = totalDurationMs;
            this.approximateElapsedTimeMs = approximateElapsedTimeMs;
            this.atEnd = atEnd;
            this.playbackRate = playbackRate;
            this.volume = volume;
            this.muted = muted;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InitialState)) {
                return false;
            }
            InitialState initialState = (InitialState) other;
            // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
            // -0.0; timelinePosition uses null-safe equality.
            return this.paused == initialState.paused && this.seeking == initialState.seeking && this.ready == initialState.ready && Intrinsics.areEqual(this.timelinePosition, initialState.timelinePosition) && this.totalDurationMs == initialState.totalDurationMs && this.approximateElapsedTimeMs == initialState.approximateElapsedTimeMs && this.atEnd == initialState.atEnd && Double.compare(this.playbackRate, initialState.playbackRate) == 0 && Double.compare(this.volume, initialState.volume) == 0 && this.muted == initialState.muted;
        }

        public final int hashCode() {
            return Boolean.hashCode(this.muted) + DoubleHashing.hashStep(this.volume, DoubleHashing.hashStep(this.playbackRate, BooleanHashing.hashStep(this.atEnd, IntHashing.hashStep(this.approximateElapsedTimeMs, IntHashing.hashStep(this.totalDurationMs, (this.timelinePosition.hashCode() + BooleanHashing.hashStep(this.ready, BooleanHashing.hashStep(this.seeking, Boolean.hashCode(this.paused) * 31, 31), 31)) * 31, 31), 31), 31), 31), 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("InitialState(paused=");
            sb.append(this.paused);
            sb.append(", seeking=");
            sb.append(this.seeking);
            sb.append(", ready=");
            sb.append(this.ready);
            sb.append(", timelinePosition=");
            sb.append(this.timelinePosition);
            sb.append(", totalDurationMs=");
            sb.append(this.totalDurationMs);
            sb.append(", approximateElapsedTimeMs=");
            sb.append(this.approximateElapsedTimeMs);
            sb.append(", atEnd=");
            sb.append(this.atEnd);
            sb.append(", playbackRate=");
            sb.append(this.playbackRate);
            sb.append(", volume=");
            sb.append(this.volume);
            sb.append(", muted=");
            return ConstraintCoerceKt.appendAndBuild(sb, this.muted, ')');
        }
    }
}
