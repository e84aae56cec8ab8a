/*
 * Forwards lifecycle resume and pause events to the callbacks and ignores every other event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class ResumePauseObserver implements LifecycleEventObserver {
    public final LifecycleCallbacks2 callbacks;

    public ResumePauseObserver(LifecycleCallbacks2 lifecycleCallbacks) {
        this.callbacks = lifecycleCallbacks;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        // Ordinals 2 and 3 are ON_RESUME and ON_PAUSE in the declaration order of Lifecycle.Event.
        if (ordinal == 2) {
            this.callbacks.onResume();
        } else if (ordinal == 3) {
            this.callbacks.onPause();
        }
    }
}
