/*
 * Holds one shared INSTANCE and a constant $stable of 0, nothing more.
 */
package unnamed;

public final class StabilityMarker2 {
    public static final int $stable = 0;
    public static final StabilityMarker2 INSTANCE = new StabilityMarker2();
}
