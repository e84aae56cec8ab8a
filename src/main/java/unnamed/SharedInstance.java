/*
 * Subclass of SharedInstanceBase exposing one shared instance, INSTANCE, built at class load
 * through the marker constructor with a null marker.
 */
package unnamed;

public final class SharedInstance extends SharedInstanceBase {
    public static final int $stable = 0;

    public static final SharedInstance INSTANCE = new SharedInstance((DefaultConstructorMarker)null);

    public SharedInstance(DefaultConstructorMarker $constructor_marker) {
        super($constructor_marker);
    }
}
