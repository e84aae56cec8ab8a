/*
 * Watches the same tables as the wrapped observer but holds it only through a WeakReference, so
 * the wrapper does not keep it reachable. Each invalidation either forwards the table set or
 * removes this wrapper from the tracker.
 */
package unnamed;
import androidx.room.InvalidationTracker;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Forwards invalidations to a weakly held observer and unregisters itself once that observer is
 * gone.
 */
public final class WeakObserverWrapper extends InvalidationTracker.Observer {
    public final InvalidationTracker tracker;
    public final WeakReference observerReference;

    public WeakObserverWrapper(InvalidationTracker invalidationTracker, InvalidationTracker.Observer observer) {
        // Copies the table names from the wrapped observer so the tracker watches the same tables.
        super(observer.getTables$room_runtime());
        this.tracker = invalidationTracker;
        this.observerReference = new WeakReference(observer);
    }

    @Override
    public final void onInvalidated(Set set) {
        InvalidationTracker.Observer observer = (InvalidationTracker.Observer) this.observerReference.get();
        if (observer == null) {
            // Once the observer has been collected, this invalidation is dropped and later ones
            // stop reaching the wrapper.
            this.tracker.removeObserver(this);
        } else {
            observer.onInvalidated(set);
        }
    }
}
