/*
 * Lifecycle callbacks plus a required result handler and an optional retry hook that does nothing
 * by default.
 */
package unnamed;

public interface ScreenCallbacks extends LifecycleCallbacks {

    void onResult(Event3 event);

    default void onRetry() { }
}
