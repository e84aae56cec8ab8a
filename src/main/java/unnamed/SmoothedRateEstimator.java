package unnamed;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;

import android.util.Range;

/**
 * Tracks an exponentially smoothed rate of position change over time, clamped between zero and the
 * reciprocal of a positive limit. Each update takes the slope since the previous sample and blends
 * it 20/80 with the running estimate. reset and setRateLimit put the estimate back at the upper
 * bound and forget the last sample.
 */
public class SmoothedRateEstimator {
    public Range range;
    public double estimate;
    public long lastPosition;
    public long lastTime;

    public SmoothedRateEstimator(float f) {
        Assertions.checkArgument(f > 0.0f);
        // The limit must be positive; f = 0.5 gives the range [0, 2].
        this.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / f));
        this.estimate = ((Double) this.range.getUpper()).doubleValue();
        this.lastTime = C.TIME_UNSET;
        this.lastPosition = C.TIME_UNSET;
    }

    public final void reset() {
        this.estimate = ((Double) this.range.getUpper()).doubleValue();
        this.lastTime = C.TIME_UNSET;
        this.lastPosition = C.TIME_UNSET;
    }

    public final void setRateLimit(float f) {
        Assertions.checkArgument(f > 0.0f);
        this.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / f));
        reset();
    }

    public final void update(long time, long position) {
        Assertions.checkArgument(time != C.TIME_UNSET);
        Assertions.checkArgument(position != C.TIME_UNSET);
        double sample;
        // With no previous sample, or no time elapsed, the upper bound is used as the sample,
        // which also avoids dividing by zero.
        if (this.lastTime == C.TIME_UNSET || this.lastPosition == C.TIME_UNSET || time == this.lastTime) {
            sample = ((Double) this.range.getUpper()).doubleValue();
        } else {
            sample = (double) (position - this.lastPosition) / (time - this.lastTime);
        }
        // Negative slopes clamp to 0. Example: estimate 2 and a sample clamped to 1 give about
        // 0.2·1 + 0.8·2 = 1.8.
        this.estimate = (((Double) this.range.clamp(sample)).doubleValue() * 0.20000000298023224d) + (this.estimate * 0.800000011920929d);
        this.lastTime = time;
        this.lastPosition = position;
    }
}
