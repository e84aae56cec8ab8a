/*
 * Singleton carrying a zero $stable constant and no behaviour.
 */
package unnamed;

public final class StableMarker2 {
    public static final int $stable = 0;
    public static final StableMarker2 INSTANCE = new StableMarker2();
}
