/*
 * Marker interface that adds no members to ScreenCallbacks.
 */
package unnamed;

public interface ScreenHost extends ScreenCallbacks {
}
