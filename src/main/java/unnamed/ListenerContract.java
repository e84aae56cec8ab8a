/*
 * Marker interface that adds nothing to LifecycleCallbacks.
 */
package unnamed;

public interface ListenerContract extends LifecycleCallbacks {
}
