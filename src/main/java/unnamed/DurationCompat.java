/*
 * Converts a Duration to milliseconds through Duration.toMillis, which drops any sub-millisecond
 * part.
 */
package unnamed;

import java.time.Duration;

public abstract class DurationCompat {
    public static final long toMillisCompat(Duration duration) {
        return duration.toMillis();
    }
}
