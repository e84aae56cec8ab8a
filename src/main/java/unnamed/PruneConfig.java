/*
 * Holds one pruning threshold constant of one day in milliseconds.
 */
package unnamed;

public abstract class PruneConfig {

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms.
     */
    public static final long PRUNE_THRESHOLD_MILLIS = 1000L * 60 * 60 * 24; // 1 day

}
