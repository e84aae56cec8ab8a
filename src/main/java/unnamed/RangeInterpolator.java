package unnamed;

import androidx.media3.common.util.Util;

/**
 * Holds the bounds of a range and the position interpolated within it.
 */
public final class RangeInterpolator {

    public final long sourceStart;
    public final long sourceEnd;
    public long targetStart;
    public long targetEnd;
    public long offset;
    public long value;
    public final long divisor;
    public long velocity;

    public RangeInterpolator(long sourceStart, long sourceEnd, long targetStart, long targetEnd, long interval, long step, long threshold) {
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        this.velocity = interval;
        this.offset = step;
        this.divisor = threshold;
        // The value is computed once here. Later changes to targetStart, targetEnd, offset or
        // velocity do not recompute it.
        this.value = interpolate(sourceEnd, targetStart, targetEnd, interval, step, threshold);
    }

    /**
     * Maps {@code newValue} from [totalDuration, remainingDuration] proportionally onto
     * [previousValue, windowSize), less {@code threshold} and a twentieth of the mapped offset.
     * Returns {@code previousValue} when either range is too small.
     */
    public static long interpolate(long newValue, long totalDuration, long remainingDuration, long previousValue, long windowSize, long threshold) {

        // Both ranges must be at least 2 wide. This also keeps the divisor below nonzero.
        if (previousValue + 1L >= windowSize || totalDuration + 1L >= remainingDuration) {
            return previousValue;
        }

        // For example, newValue 15 in [10, 20] with previousValue 0 and windowSize 100 gives
        // deviation 50, then 50 - 0 - 2 = 48.
        long deviation = (long) ((float) (newValue - totalDuration) * (((float) (windowSize - previousValue)) / (float) (remainingDuration - totalDuration)));
        // The result is clamped to [previousValue, windowSize - 1].
        return Util.constrainValue((deviation + previousValue) - threshold - (deviation / 20), previousValue, windowSize - 1L);
    }
}
