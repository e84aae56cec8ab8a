/*
 * Describes one stretch of an audio timeline: a source url, a flag, and the list of segment
 * entries it was built from. Both durations come from that list. The remaining duration runs from
 * the first entry's offset to the last entry's playback time, and the total duration sums the
 * entry lengths. Equality, hashing and the text form cover all three fields.
 */
package unnamed;

import java.util.List;

public final class AudioTimelineSegment {
  public final String url;
  /**
   * Not final, unlike the other fields, yet it still takes part in equals, hashCode and toString.
   */
  public boolean playToEndOfFile;
  public final List originalSegments;

  public AudioTimelineSegment(String url, boolean playToEndOfFile, List<SegmentEntry> originalSegments) {
    // getClass() on a null reference throws NullPointerException, so a null url or list fails here
    // before any field is assigned.
    url.getClass();
    originalSegments.getClass();
    this.url = url;
    this.playToEndOfFile = playToEndOfFile;
    // The caller's list is stored as is, so later changes to it show up in every duration and
    // equality check.
    this.originalSegments = originalSegments;
  }

  public final SegmentLength getRemainingDuration() {
    PlaybackTime playbackTime = getLastOriginalState();
    // An empty list, or a last entry with no playback time, reaches this branch through
    // getLastOriginalState and gives Unbounded.
    if (playbackTime instanceof PlaybackTime.EndOfSource)
      return (SegmentLength)SegmentLength.Unbounded.INSTANCE; 
    // Example: a first offset of 1000 and a last playback time of 5000 give FixedLength(4000).
    if (playbackTime instanceof PlaybackTime.TimeValue)
      return (SegmentLength)new SegmentLength.FixedLength(((PlaybackTime.TimeValue)playbackTime).value - getFirstOffset()); 
    CueErrorReporter.throwNoWhenBranchMatched();
    return null;
  }

  public final SegmentLength getTotalDuration() {
    List<SegmentEntry> segments = this.originalSegments;
    boolean allUnbounded = true;
    for (SegmentEntry segment : segments) {
      if (!(segment.getLength() instanceof SegmentLength.Unbounded)) {
        allUnbounded = false;
        break;
      }
    }
    // An empty list also counts as all Unbounded. Otherwise Unbounded entries add 0, so lengths
    // 300, Unbounded, 200 give FixedLength(500).
    if (allUnbounded)
      return (SegmentLength)SegmentLength.Unbounded.INSTANCE; 
    int totalDuration = 0;
    for (SegmentEntry segment : segments) {
      SegmentLength segmentLength = segment.getLength();
      int length;
      if (segmentLength instanceof SegmentLength.Unbounded) {
        length = 0;
      } else {
        if (segmentLength instanceof SegmentLength.FixedLength) {
          length = ((SegmentLength.FixedLength)segmentLength).value;
        } else {
          CueErrorReporter.throwNoWhenBranchMatched();
          return null;
        } 
      } 
      totalDuration += length;
    } 
    return (SegmentLength)new SegmentLength.FixedLength(totalDuration);
  }

  public final PlaybackTime getLastOriginalState() {
    SegmentEntry segment = (SegmentEntry)ListUtilsKt
      .lastOrNull(this.originalSegments);
    if (segment != null) {
      PlaybackTime playbackTime = segment.playbackTime;
      if (playbackTime != null)
        return playbackTime; 
    } 
    return PlaybackTime.EndOfSource.INSTANCE;
  }

  public final int getFirstOffset() {
    SegmentEntry segment = (SegmentEntry)ListUtilsKt
      .firstOrNull(this.originalSegments);
    if (segment != null)
      return segment.offset; 
    return 0;
  }

  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof AudioTimelineSegment))
      return false; 
    AudioTimelineSegment audioTimelineSegment = (AudioTimelineSegment)other;
    if (!Intrinsics.areEqual(this.url, audioTimelineSegment.url))
      return false; 
    if (this.playToEndOfFile != audioTimelineSegment.playToEndOfFile)
      return false; 
    if (!Intrinsics.areEqual(this.originalSegments, audioTimelineSegment.originalSegments))
      return false; 
    return true;
  }

  public final int hashCode() {
    int result = this.url.hashCode();
    result = HashCombiner.combine(this.playToEndOfFile, result * 31, 31) + this.originalSegments.hashCode();
    return result;
  }

  public final String toString() {
    return 
      HashCodeUtils.join(
        (new StringBuilder("PlaybackAudioTimelineSegment(url=")).append(this.url).append(", playToEndOfFile=").append(this.playToEndOfFile).append(", originalSegments="), this.originalSegments, ')');
  }
}
