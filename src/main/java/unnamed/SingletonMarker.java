/*
 * Stateless Marker implementation exposed as the one shared INSTANCE.
 */
package unnamed;

public final class SingletonMarker implements Marker {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
