/*
 * Adapts a two-argument listener to receive a bundle under a string key, and removes it from the
 * shared list IdGenerator.h on dispose.
 */
package unnamed;

import android.os.Bundle;

public final class BundleListenerDisposable implements td4, v08 {
    public final rg4 listener;

    public BundleListenerDisposable(rg4 function2) {
        this.listener = function2;
    }

    @Override // unnamed.td4
    public void dispose() {
        rg4 listener = this.listener;
        // Replacing the list under the shared lock keeps concurrent updates from being lost.
        synchronized (IdGenerator.getLock()) {
            IdGenerator.h = ListUtilsKt.minus((Iterable) IdGenerator.h, listener);
        }
    }

    @Override // unnamed.v08
    public void e(Bundle bundle, String str) {
        // The key is passed first, then the bundle.
        this.listener.invoke(str, bundle);
    }
}
