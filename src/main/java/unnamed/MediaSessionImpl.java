/*
 * Adapts an AudioPlayerImpl to the media-session interface it implements, reading and writing
 * session state kept in the player's AudioPlaybackManager and in static fields on
 * MediaSessionController. Listener and timeline-mode changes are dropped while the player is
 * destroyed or busy. Timeline sections come from the player's ResourceAudioTimeline: the current
 * mode's section start positions become ranges over the pinned duration, and the next and previous
 * lookups find the active section in that list. The getters for commands, metadata and mode read
 * static fields, so every instance returns the same values.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.telnetro.readingsystem.audio.AudioTimeline;
import com.telnetro.readingsystem.audio.TelnetroAudioPlayerException;
import com.telnetro.readingsystem.audio.TelnetroMediaCommands;
import com.telnetro.readingsystem.audio.TelnetroMediaSession;
import com.telnetro.readingsystem.audio.TelnetroMediaSessionMetadata;
import com.telnetro.readingsystem.audio.MediaSessionTimelineMode;
import com.telnetro.readingsystem.audio.MediaSessionTimelineSectionChangedListener;
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData;

import java.util.List;

public final class MediaSessionImpl implements TelnetroMediaSession {
    public final AudioPlayerImpl controller;

    public MediaSessionImpl(AudioPlayerImpl audioPlayerImpl) {
        // getClass() here only forces a NullPointerException for a null player; the other methods
        // use the same idiom to null-check their arguments.
        audioPlayerImpl.getClass();
        this.controller = audioPlayerImpl;
    }

    @Override
    public final void addMediaSessionTimelineSectionChangedListener(MediaSessionTimelineSectionChangedListener mediaSessionTimelineSectionChangedListener) {
        mediaSessionTimelineSectionChangedListener.getClass();
        AudioPlayerImpl audioPlayerImpl = this.controller;
        audioPlayerImpl.getClass();
        // Does nothing when the player is destroyed or busy, and the caller gets no sign that the
        // listener was not added.
        if (!audioPlayerImpl.destroyed) {
            if (!audioPlayerImpl.busy) {
                AudioPlaybackManager audioPlaybackManager = audioPlayerImpl.playbackController;
                audioPlaybackManager.getClass();
                // The contains check keeps each listener in the list at most once.
                if (!audioPlaybackManager.rendererCallbacks.contains(mediaSessionTimelineSectionChangedListener)) {
                    audioPlaybackManager.rendererCallbacks.add(mediaSessionTimelineSectionChangedListener);
                }
            }
        }
    }

    @Override
    public final SyncMediaTimelineRangeData getActiveTimelineSection() {
        return this.controller.playbackController.timelineRange;
    }

    @Override
    public final TelnetroMediaCommands getMediaCommands() {
        this.controller.playbackController.getClass();
        TelnetroMediaCommands telnetroMediaCommands = MediaSessionController.commands;
        return telnetroMediaCommands;
    }

    @Override
    public final TelnetroMediaSessionMetadata getMetadata() {
        this.controller.playbackController.getClass();
        TelnetroMediaSessionMetadata telnetroMediaSessionMetadata = MediaSessionController.sessionMetadata;
        return telnetroMediaSessionMetadata;
    }

    @Override
    public final SyncMediaTimelineRangeData getNextTimelineSection() {
        List<SyncMediaTimelineRangeData> timelineSections;
        SyncMediaTimelineRangeData activeTimelineSection = getActiveTimelineSection();
        // Example: with sections [A, B, C] and B active, returns C; with C active, the last index,
        // returns null. indexOf uses equals, so an active section missing from the list also gives
        // null.
        if (activeTimelineSection != null && (timelineSections = getTimelineSections()) != null) {
            int indexOf = timelineSections.indexOf(activeTimelineSection);
            return (indexOf == -1 || indexOf == CollectionsKt.getLastIndex(timelineSections)) ? null : (SyncMediaTimelineRangeData) timelineSections.get(indexOf + 1);
        }
        return null;
    }

    @Override
    public final SyncMediaTimelineRangeData getPreviousTimelineSection() {
        List<SyncMediaTimelineRangeData> timelineSections;
        SyncMediaTimelineRangeData activeTimelineSection = getActiveTimelineSection();
        if (activeTimelineSection != null && (timelineSections = getTimelineSections()) != null) {
            int indexOf = timelineSections.indexOf(activeTimelineSection);
            // Mirrors the next lookup: with B active it returns A, and with A at index 0 it
            // returns null.
            return (indexOf == -1 || indexOf == 0) ? null : (SyncMediaTimelineRangeData) timelineSections.get(indexOf - 1);
        }
        return null;
    }

    @Override
    public final MediaSessionTimelineMode getTimelineMode() {
        this.controller.playbackController.getClass();
        MediaSessionTimelineMode mediaSessionTimelineMode = MediaSessionController.timelineMode;
        // When no mode is stored, falls back to the full-timeline mode, so this getter never
        // returns null.
        if (mediaSessionTimelineMode == null) {
            mediaSessionTimelineMode = MediaSessionTimelineMode.FullTimeline.INSTANCE;
        }
        return mediaSessionTimelineMode;
    }

    @Override // com.telnetro.readingsystem.audio.TelnetroMediaSession
    public final List<SyncMediaTimelineRangeData> getTimelineSections() {
        ResourceAudioTimeline resourceAudioTimeline;
        PinRequest pinRequest;
        AudioTimeline audioTimeline = this.controller.audioTimeline;
        if (audioTimeline instanceof ResourceAudioTimeline) {
            resourceAudioTimeline = (ResourceAudioTimeline) audioTimeline;
        } else {
            resourceAudioTimeline = null;
        }
        // Returns null, not an empty list, when the timeline is not a ResourceAudioTimeline or has
        // no pin request; the next and previous lookups then return null as well.
        if (resourceAudioTimeline == null || (pinRequest = resourceAudioTimeline.pinRequest) == null) {
            return null;
        }
        return MediaTimelineUtils.buildRanges(getTimelineMode().getSectionStartPositions$framework_release(), pinRequest.getDuration());
    }

    @Override
    public final void removeMediaSessionTimelineSectionChangedListener(MediaSessionTimelineSectionChangedListener mediaSessionTimelineSectionChangedListener) {
        mediaSessionTimelineSectionChangedListener.getClass();
        AudioPlayerImpl audioPlayerImpl = this.controller;
        audioPlayerImpl.getClass();
        if (!audioPlayerImpl.destroyed) {
            if (!audioPlayerImpl.busy) {
                AudioPlaybackManager audioPlaybackManager = audioPlayerImpl.playbackController;
                audioPlaybackManager.getClass();
                audioPlaybackManager.rendererCallbacks.remove(mediaSessionTimelineSectionChangedListener);
            }
        }
    }

    @Override
    public final void setMediaCommands(TelnetroMediaCommands telnetroMediaCommands) {
        telnetroMediaCommands.getClass();
        this.controller.setMediaCommands(telnetroMediaCommands);
    }

    @Override
    public final void setMediaSessionTimelineMode(MediaSessionTimelineMode mediaSessionTimelineMode) throws TelnetroAudioPlayerException.UnorderedSectionStartPositions {
        mediaSessionTimelineMode.getClass();
        AudioPlayerImpl audioPlayerImpl = this.controller;
        audioPlayerImpl.getClass();
        // Like the listener methods, this does nothing and throws nothing when the player is
        // destroyed or busy, the timeline is not resource-backed, or there is no pin request.
        if (!audioPlayerImpl.destroyed) {
            if (!audioPlayerImpl.busy) {
                ResourceAudioTimeline resourceAudioTimeline = null;
                AudioTimeline audioTimeline = audioPlayerImpl.audioTimeline;
                if (audioTimeline instanceof ResourceAudioTimeline) {
                    resourceAudioTimeline = (ResourceAudioTimeline) audioTimeline;
                }
                if (resourceAudioTimeline != null) {
                    PinRequest pinRequest = resourceAudioTimeline.pinRequest;
                    PinRequest pinRequest2 = pinRequest;
                    if (pinRequest != null) {
                        // The mode is normalized against the pinned duration before the static
                        // field is replaced, so if normalization throws, the previous mode stays
                        // in place.
                        MediaSessionTimelineMode normalizeSections = MediaTimelineUtils.normalizeSections(mediaSessionTimelineMode, pinRequest2.getDuration());
                        AudioPlaybackManager audioPlaybackManager = audioPlayerImpl.playbackController;
                        audioPlaybackManager.getClass();
                        // A static field, so this replaces the mode for every instance and feeds
                        // getTimelineSections and the next and previous lookups.
                        MediaSessionController.timelineMode = normalizeSections;
                        MediaControllerHolder mediaControllerHolder = audioPlaybackManager.mediaController;
                        if (mediaControllerHolder == null) {
                            // Kotlin's uninitialized-property check throws if mediaController was
                            // never set, so the null assignment after it is never used.
                            Intrinsics.throwUninitializedPropertyAccessException("mediaController");
                            mediaControllerHolder = null;
                        }
                        // Sent only after the new mode has been stored, with null as its first
                        // argument.
                        mediaControllerHolder.controller.sendCommand(null, "COMMAND_FORCE_UPDATE_TELNETRO_MEDIA_SESSION");
                    }
                }
            }
        }
    }

    @Override
    public final void setMetadata(TelnetroMediaSessionMetadata telnetroMediaSessionMetadata) {
        telnetroMediaSessionMetadata.getClass();
        this.controller.setMediaSessionMetadata(telnetroMediaSessionMetadata);
    }
}
