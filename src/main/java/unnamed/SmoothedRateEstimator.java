package unnamed;
import androidx.media3.common.util.Assertions;

import android.util.Range;

/**
 * Smoothed rate with each sample clamped to [0, 1/f]; an f of 2 caps samples at 0.5.
 */
public class SmoothedRateEstimator {
    public Range range;
    public double estimate;
    public long lastPosition;
    public long lastTime;

    public SmoothedRateEstimator(float f) {
        Assertions.checkArgument(f > 0.0f);
        this.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / f));
        this.estimate = ((Double) this.range.getUpper()).doubleValue();
        // This value marks time and position as unset; update refuses it as input.
        this.lastTime = -9223372036854775807L;
        this.lastPosition = -9223372036854775807L;
    }

    public final void reset() {
        this.estimate = ((Double) this.range.getUpper()).doubleValue();
        this.lastTime = -9223372036854775807L;
        this.lastPosition = -9223372036854775807L;
    }

    public final void setRateLimit(float f) {
        Assertions.checkArgument(f > 0.0f);
        this.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / f));
        reset();
    }

    public final void update(long j, long j2) {
        Assertions.checkArgument(j != -9223372036854775807L);
        Assertions.checkArgument(j2 != -9223372036854775807L);
        long j3 = this.lastTime;
        double doubleValue;
        // With no previous sample or no elapsed time, the cap is used instead, which avoids a
        // division by zero.
        if (j3 == -9223372036854775807L || this.lastPosition == -9223372036854775807L || j == j3) {
            doubleValue = ((Double) this.range.getUpper()).doubleValue();
        } else {
            doubleValue = (double) (j2 - this.lastPosition) / (j - j3);
        }
        // Keeps 0.2 of the sample and 0.8 of the old estimate, so 0.5 followed by a sample of 0
        // gives about 0.4.
        this.estimate = (((Double) this.range.clamp(doubleValue)).doubleValue() * 0.20000000298023224d) + (this.estimate * 0.800000011920929d);
        this.lastTime = j;
        this.lastPosition = j2;
    }
}
