/*
 * Holds only a $stable constant of 0 and has no behaviour.
 */
package unnamed;

public final class StableMarker3 {
    public static final int $stable = 0;
}
