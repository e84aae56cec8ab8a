/*
 * Wraps a CompletableDeferred so it can be handed around as a DeferredHandle.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class DeferredHolder implements DeferredHandle {
    public final CompletableDeferred deferred;

    public DeferredHolder(CompletableDeferred deferred) {
        this.deferred = deferred;
    }
}
