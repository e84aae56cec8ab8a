/*
 * Single-method contract that merges two long values into one long.
 */
package unnamed;

public interface LongCombiner {
    public static final DurationCompanion Companion = DurationCompanion.INSTANCE;

    long combine(long j, long j2);
}
