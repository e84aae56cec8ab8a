/*
 * Stateless singleton whose only data is its $stable value of 0.
 */
package unnamed;

public final class StabilityMarker {
    public static final int $stable = 0;
    public static final StabilityMarker INSTANCE = new StabilityMarker();
}
