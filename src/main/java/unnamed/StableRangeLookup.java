/*
 * Runs a block only when an entry is stable enough and covers the segment, and returns null
 * otherwise.
 */
package unnamed;

public final class StableRangeLookup {

    public static final StableRangeLookup INSTANCE = new StableRangeLookup();

    public static RangedResult lookupStable(Segment segment, Stability stability, RangedResult.Bounds entry, Producer block) {
        // Stability is checked first, so the range test runs only for entries that are stable
        // enough, and block is not invoked on a miss.
        if (entry.stability.atLeastAsStableAs$fingerprint_release(stability)
            && Ranges.inRange(segment, entry.start, entry.end)) {
            return (RangedResult) block.invoke();
        }
        return null;
    }
}
