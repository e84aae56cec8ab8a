/*
 * Helpers for press handling in a view hierarchy. One gives the system tap timeout, read once at
 * class load, as the press indication delay; the other checks whether the host view sits inside a
 * container that delays child pressed state.
 */
package unnamed;

import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ComposeViewUtils {
    public static final long tapTimeout = ViewConfiguration.getTapTimeout();

    public static final long getTapIndicationDelay() {
        return tapTimeout;
    }

    public static final boolean isComposeRootInScrollableContainer(LifecycleCallbacks lifecycleCallbacks) {
        ViewParent parent = NodeViews.requireView(lifecycleCallbacks).getParent();
        // Walks up the ancestors until it reaches a parent that is not a ViewGroup, such as the
        // view root. Returns true at the first ViewGroup that asks for delayed presses.
        while (parent != null && (parent instanceof ViewGroup)) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
