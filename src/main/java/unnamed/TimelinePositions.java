/*
 * Orders two timeline positions by segment index and then by offset within the segment, returning
 * -1, 0 or 1.
 */
package unnamed;

import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData;

public abstract class TimelinePositions {
    public static final int compareTimelinePositions(SyncMediaTimelinePositionData a, SyncMediaTimelinePositionData b) {
        a.getClass();
        b.getClass();
        if(a.getSegmentIndex() < b.getSegmentIndex()) {
            return -1;
        }
        if(a.getSegmentIndex() != b.getSegmentIndex()) {
            return 1;
        }
        if(a.getOffsetWithinSegmentMs() < b.getOffsetWithinSegmentMs()) {
            return -1;
        }
        // This line is reached only when the segments are equal and the offset is not smaller. It
        // gives 1 when the offsets differ and 0 when they are equal; for example, segment 2 with
        // offsets 500 and 300 gives 1.
        return a.getSegmentIndex() != b.getSegmentIndex() || a.getOffsetWithinSegmentMs() != b.getOffsetWithinSegmentMs() ? 1 : 0;
    }
}
