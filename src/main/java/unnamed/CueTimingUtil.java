/*
 * Converts a CueList into TimedCue records, each holding cues, a start and a duration, and passes
 * them to a CueConsumer. toCuesWithTiming first finds where the seek position falls and emits a
 * partial group that starts there. It then emits each later group through addCueForIndex. When
 * includePrevious is set, it also emits the earlier groups and the part of the group that lies
 * before the seek time.
 */
package unnamed;

import java.util.List;

public abstract class CueTimingUtil {

    public static void addCueForIndex(CueList cueList, int cueGroupIndex, CueConsumer output) {
        long timeUs = cueList.getTimeUs(cueGroupIndex);
        List cues = cueList.getCuesAtTime(timeUs);
        if (cues.isEmpty()) {
            return;
        }
        // The last index has no following time to measure against, so it calls
        // DispatchAdapter.throwIllegalState and emits nothing.
        if (cueGroupIndex == cueList.size() - 1) {
            DispatchAdapter.throwIllegalState();
            return;
        }
        // The duration runs to the start of the next group, so times 100 and 250 give 150. A zero
        // or negative gap emits nothing.
        long durationUs = cueList.getTimeUs(cueGroupIndex + 1) - cueList.getTimeUs(cueGroupIndex);
        if (durationUs > 0) {
            output.accept(new TimedCue(cues, timeUs, durationUs));
        }
    }

    public static void toCuesWithTiming(CueList cueList, CueSeekPosition seekPosition, CueConsumer output) {
        boolean skippedFirstCue = false;
        int startIndex;
        if (seekPosition.timeUs == -9223372036854775807L) {
            startIndex = 0;
        } else {
            startIndex = cueList.findIndex(seekPosition.timeUs);
            if (startIndex == -1) {
                startIndex = cueList.size();
            }
            // Steps back when the previous group starts exactly at the seek time, so that group is
            // emitted whole.
            if (startIndex > 0 && cueList.getTimeUs(startIndex - 1) == seekPosition.timeUs) {
                startIndex--;
            }
        }
        if (seekPosition.timeUs != -9223372036854775807L && startIndex < cueList.size()) {
            List currentTypeCues = cueList.getCuesAtTime(seekPosition.timeUs);
            long firstCurrentCueStartTimeUs = cueList.getTimeUs(startIndex);
            if (!currentTypeCues.isEmpty() && seekPosition.timeUs < firstCurrentCueStartTimeUs) {
                skippedFirstCue = true;
                output.accept(new TimedCue(currentTypeCues, seekPosition.timeUs, firstCurrentCueStartTimeUs - seekPosition.timeUs));
            }
        }
        for (int cueGroupIndex = startIndex; cueGroupIndex < cueList.size(); ++cueGroupIndex) {
            addCueForIndex(cueList, cueGroupIndex, output);
        }
        if (seekPosition.includePrevious) {
            if (skippedFirstCue) {
                // After a split group, startIndex moves back onto it, so the loop stops before
                // that group. Its part from its own start up to the seek time is emitted last:
                // with a group at 100 and a seek at 150, that is start 100, duration 50.
                --startIndex;
            }
            for (int cueGroupIndex = 0; cueGroupIndex < startIndex; ++cueGroupIndex) {
                addCueForIndex(cueList, cueGroupIndex, output);
            }
            if (skippedFirstCue) {
                output.accept(new TimedCue(
                        cueList.getCuesAtTime(seekPosition.timeUs),
                        cueList.getTimeUs(startIndex),
                        seekPosition.timeUs - cueList.getTimeUs(startIndex)
                ));
            }
        }
    }
}
