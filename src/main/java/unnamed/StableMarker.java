/*
 * Holds nothing but a $stable constant of 0.
 */
package unnamed;

public final class StableMarker {
    public static final int $stable = 0;
}
