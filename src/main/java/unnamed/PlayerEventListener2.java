/*
 * Defines a callback in which onStop and the inherited onEnded both route to onStopped, pausing
 * does nothing, retries are refused, and the timeout comes from TimeoutDefaults.DEFAULT.
 */
package unnamed;

public interface PlayerEventListener2 extends LifecycleCallbacks {

    void onDataReceived(PointerEvent pointerEvent, PointerEventPass pass, long size);

    void onStopped();

    default void onStop() {
        onStopped();
    }

    @Override
    default void onEnded() {
        onStopped();
    }

    default void onPaused() {
    }

    default boolean isRetryAllowed() {
        return false;
    }

    default long getTimeoutMs() {
        TimeoutDefaults.Companion companion = TimeoutDefaults.Companion;
        return TimeoutDefaults.DEFAULT;
    }
}
