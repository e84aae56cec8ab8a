/*
 * Mutable holder pairing a long timestamp with a DropReason.
 */
package unnamed;

public final class TimedEntry {
    public long timestamp;
    public DropReason cache;
}
