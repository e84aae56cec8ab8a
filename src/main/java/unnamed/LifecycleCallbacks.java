/*
 * Start and stop callbacks whose defaults do nothing, so implementers override only what they
 * need.
 */
package unnamed;

public interface LifecycleCallbacks {

    public default void onStart() {}

    public default void onStop() {}
}
