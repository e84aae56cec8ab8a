/*
 * Forwards table invalidations seen in this process to the multi-instance invalidation service.
 * Each notified set of table names is sent as an array with the owner's client id, unless the
 * owner is stopped or has no service.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Collection;
import java.util.Set;

public final class InvalidationObserver extends InvalidationTracker.Observer {
    public final ArgsDispatcherOwner tracker;

    public InvalidationObserver(ArgsDispatcherOwner argsDispatcherOwner, String[] strArr) {
        super(strArr);
        this.tracker = argsDispatcherOwner;
    }

    @Override // unnamed.InvalidationTracker.Observer
    public final void onInvalidated(Set set) {
        set.getClass();
        ArgsDispatcherOwner argsDispatcherOwner = this.tracker;
        // Once the owner is stopped, invalidations are dropped instead of broadcast.
        if (argsDispatcherOwner.stopped.get()) {
            return;
        }
        try {
            MultiInstanceInvalidationService multiInstanceInvalidationService = argsDispatcherOwner.service;
            // With no service set, the broadcast is skipped silently.
            if (multiInstanceInvalidationService != null) {
                int i = argsDispatcherOwner.clientId;
                multiInstanceInvalidationService.broadcastInvalidation((String[]) ((Collection) set).toArray(new String[0]), i);
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged and is not rethrown to the tracker.
            Log.w("ROOM", "Cannot broadcast invalidation", e);
        }
    }
}
