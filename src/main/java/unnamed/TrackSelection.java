/*
 * Base for a selection of tracks from one group. The constructor copies the chosen entries from
 * the group's formats array and sorts them with a MultiComparator. It then records each sorted
 * entry's index in the group, so position i in formats and in rankings refers to the same track.
 * Subclasses supply getSelectedIndex, which the selected-format and selected-rank getters read
 * through. Per-track deadlines in elapsed-realtime milliseconds let blacklist exclude a track for
 * a while. Equality is by group plus the recorded indices.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class TrackSelection implements TrackSelectionContract {
    public final Format trackGroup;
    public final int length;
    public final AnimationCallback[] formats;
    public final int[] rankings;
    /**
     * Zero means not computed yet, so a hash that really equals zero is recomputed on every call.
     */
    public int cachedHashCode;
    /**
     * Per-track exclusion deadline in SystemClock.elapsedRealtime milliseconds; starts at 0, so no
     * track begins excluded.
     */
    public final long[] blacklistUntil;

    public TrackSelection(Format group, int[] tracks, int type) {
        // At least one track index is required; an empty array fails the state check.
        Preconditions4.checkState(tracks.length > 0);
        Preconditions4.checkNotNull(group);
        this.trackGroup = group;
        this.length = tracks.length;
        this.formats = new AnimationCallback[this.length];
        int i;
        for (int j = 0; j < tracks.length; j++) {
            this.formats[j] = group.formats[tracks[j]];
        }
        // Sorting happens before rankings are filled, so each rank follows its entry to its sorted
        // position.
        Arrays.sort(this.formats, new MultiComparator(3));
        this.rankings = new int[this.length];
        for (i = 0; i < this.length; i++) {
            // Maps each sorted entry back to its group index; if the sort puts group entry 2 ahead
            // of entry 0, rankings become {2, 0}.
            this.rankings[i] = group.indexOf(this.formats[i]);
        }
        this.blacklistUntil = new long[this.length];
    }

    @Override // unnamed.TrackSelectionContract
    public void disable() {
    }

    @Override // unnamed.TrackSelectionContract
    public void onPlaybackSpeed(float speed) {
    }

    @Override // unnamed.TrackSelectionContract
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    @Override // unnamed.TrackSelectionContract
    public void enable() {
    }

    @Override // unnamed.TrackSelectionContract
    public final Format getTrackGroup() {
        return this.trackGroup;
    }

    @Override // unnamed.TrackSelectionContract
    public int evaluateQueueSize(long bufferedDurationMs, List queue) {
        // The default keeps the whole queue by returning its current size.
        return queue.size();
    }

    @Override // unnamed.TrackSelectionContract
    public final int indexOf(int rankValue) {
        // Linear search from a group index back to its position in this selection; returns -1 if
        // the track is not part of it.
        for (int i = 0; i < this.length; i++) {
            if (this.rankings[i] == rankValue) {
                return i;
            }
        }
        return -1;
    }

    @Override // unnamed.TrackSelectionContract
    public final int length() {
        return this.rankings.length;
    }

    @Override // unnamed.TrackSelectionContract
    public final AnimationCallback getFormat(int index) {
        return this.formats[index];
    }

    @Override // unnamed.TrackSelectionContract
    public final int getRank(int index) {
        return this.rankings[index];
    }

    @Override // unnamed.TrackSelectionContract
    public final AnimationCallback getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override // unnamed.TrackSelectionContract
    public final int getSelectedRank() {
        return this.rankings[getSelectedIndex()];
    }

    @Override // unnamed.TrackSelectionContract
    public final boolean blacklist(int index, long blacklistDurationMs) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ends true when the target is already excluded or some other track is still usable. It
        // stays false when excluding the target would leave nothing usable, and then no deadline
        // changes. Examples are a single track, or three tracks where tracks 1 and 2 are excluded
        // and index is 0.
        boolean isBlacklisted = isBlacklisted(index, elapsedRealtime);
        for (int i = 0; i < this.length && !isBlacklisted; i++) {
            isBlacklisted = (i == index || isBlacklisted(i, elapsedRealtime)) ? false : true;
        }
        if (!isBlacklisted) {
            return false;
        }
        long[] blacklistUntil = this.blacklistUntil;
        // The deadline is now plus the duration, with Long.MAX_VALUE passed as the overflow
        // default.
        long addWithOverflowDefault = Bytes.addWithOverflowDefault(elapsedRealtime, blacklistDurationMs, Long.MAX_VALUE);
        // Taking the max keeps an existing later deadline, so a shorter exclusion never cuts an
        // earlier one short.
        blacklistUntil[index] = Math.max(blacklistUntil[index], addWithOverflowDefault);
        return true;
    }

    @Override // unnamed.TrackSelectionContract
    public final boolean isBlacklisted(int index, long nowMs) {
        // Strictly greater, so a track is usable again from exactly its deadline onward.
        return this.blacklistUntil[index] > nowMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelection trackSelection = (TrackSelection) obj;
        // Only the group and the sorted ranks count; exclusion deadlines and subclass fields are
        // ignored, and the exact classes must match.
        return this.trackGroup.equals(trackSelection.trackGroup) && Arrays.equals(this.rankings, trackSelection.rankings);
    }

    public final int hashCode() {
        int hashCode = this.cachedHashCode;
        if (hashCode == 0) {
            // Computed once from the group's identity hash and the ranks, then cached.
            hashCode = (System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.rankings);
            this.cachedHashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Varargs convenience form that passes type 0.
     */
    public TrackSelection(Format format, int... tracks) {
        this(format, tracks, 0);
    }
}
