/*
 * Validates and normalizes media timeline positions. For section mode, normalizeTimelineMode
 * rejects unordered start positions and drops positions at or past the end. It also drops adjacent
 * duplicates and guarantees a leading (0, 0) start; a full-timeline mode passes through unchanged.
 * toTimelineRanges turns a list of positions into one range per position, with the last range
 * closing at the end position.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.telnetro.readingsystem.audio.TelnetroAudioPlayerException;
import com.telnetro.readingsystem.audio.MediaSessionTimelineMode;
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData;
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class MediaTimelineUtils {
    public static final MediaSessionTimelineMode normalizeTimelineMode(MediaSessionTimelineMode timelineMode, SyncMediaTimelinePositionData endPosition)
            throws TelnetroAudioPlayerException.UnorderedSectionStartPositions {
        ManifestLogger logger = ManifestLogger.INSTANCE;
        timelineMode.getClass();
        endPosition.getClass();
        logger.getClass();

        if (Intrinsics.areEqual(timelineMode, MediaSessionTimelineMode.FullTimeline.INSTANCE)) {
            return timelineMode;
        } else if (timelineMode instanceof MediaSessionTimelineMode.Sections) {
            // Works on a mutable copy, so the incoming mode's list is not modified.
            Iterable<SyncMediaTimelinePositionData> sectionStartPositions = ( Iterable ) CollectionsKt.toMutableList(timelineMode.getSectionStartPositions$framework_release());
            Iterable pairs = CollectionsKt.zipWithNext( sectionStartPositions );
            boolean isOrdered = true;
            // With fewer than two positions there are no pairs, and the list counts as ordered.
            if (pairs instanceof Collection && ((Collection)pairs).isEmpty()) {
            } else {
                Iterator pairIterator = pairs.iterator();

                while(pairIterator.hasNext()) {
                    StringPair positionPair = ( StringPair ) pairIterator.next();

                    // Only a strictly descending pair of neighbors fails; equal neighbors pass
                    // here and are removed as duplicates below.
                    if (TimelinePositions.compareTimelinePositions((SyncMediaTimelinePositionData) positionPair.first, (SyncMediaTimelinePositionData) positionPair.second) > 0) {
                        isOrdered = false;
                        break;
                    }
                }
            }

            if (!isOrdered) {
                throw new TelnetroAudioPlayerException.UnorderedSectionStartPositions("The list of section start positions is not ordered!");
            }

            List sectionPositions = ( List ) (new ArrayList());

            for (SyncMediaTimelinePositionData position : sectionStartPositions) {

                // Positions at or after endPosition are removed; because the list is already
                // ordered, every position after the first such one is removed too.
                if (TimelinePositions.compareTimelinePositions(position, endPosition) >= 0) {
                    ManifestLogger.log("The item (" + position.getSegmentIndex() + ", " + position.getOffsetWithinSegmentMs() + ") is beyond end of the timeline and will be removed.");
                } else if (sectionPositions.isEmpty()) {
                    sectionPositions.add(position);
                } else if (Intrinsics.areEqual(CollectionsKt.last(sectionPositions), position)) {
                    ManifestLogger.log("The list of section start positions contains the duplicated item (" + position.getSegmentIndex() + ", " + position.getOffsetWithinSegmentMs() + ") which will be removed.");
                } else {
                    sectionPositions.add(position);
                }
            }

            SyncMediaTimelinePositionData startPosition = new SyncMediaTimelinePositionData(0, 0);
            // Example: starts [(1, 500), (1, 500), (3, 0)] with end (2, 0) keep (1, 500), drop its
            // duplicate and (3, 0), then prepend (0, 0), giving [(0, 0), (1, 500)]. An empty
            // result also gets (0, 0).
            if (sectionPositions.isEmpty() || !Intrinsics.areEqual(sectionPositions.get(0), startPosition)) {
                sectionPositions.add(0, startPosition);
                ManifestLogger.log("The position at the start of timeline is missing from the list of section start positions and will be added.");
            }

            return new MediaSessionTimelineMode.Sections(sectionPositions);
        } else {
            // Any other mode type reaches this Kotlin when-exhaustion failure.
            KotlinErrors.throwNoWhenBranchMatched();
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when there are no positions. For positions [a, b, c] and
     * end e it builds the ranges (b, a), (c, b) and (e, c). Each range is constructed with the
     * later position first, and the result holds one range per position.
     */
    public static final List<SyncMediaTimelineRangeData> toTimelineRanges(List<SyncMediaTimelinePositionData> timelinePositions, SyncMediaTimelinePositionData endPositionData) {
        timelinePositions.getClass();
        endPositionData.getClass();

        if (timelinePositions.isEmpty()) {
            return null;
        }

        Iterator mutableTimelinePositions = timelinePositions.iterator();
        Object timelinePositionData;
        List ranges;

        if (!mutableTimelinePositions.hasNext()) {
            ranges = CollectionsKt2.emptyList();
        } else {
            Collection destination = ( Collection ) (new ArrayList());
            timelinePositionData = mutableTimelinePositions.next();

            while (mutableTimelinePositions.hasNext()) {
                Object second = mutableTimelinePositions.next();
                destination.add(new SyncMediaTimelineRangeData((SyncMediaTimelinePositionData) second, (SyncMediaTimelinePositionData) timelinePositionData));
                timelinePositionData = second;
            }

            ranges = (List) destination;
        }

        return CollectionsKt.plus(ranges, ( SyncMediaTimelineRangeData ) (new SyncMediaTimelineRangeData(endPositionData, CollectionsKt.last(timelinePositions))));
    }
}
