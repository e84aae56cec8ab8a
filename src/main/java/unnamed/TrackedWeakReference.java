/*
 * Weak reference to a cache key that also keeps a strong link to its CacheEntry. It is registered
 * with the given ReferenceQueue so the reference can be enqueued once the key is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedWeakReference extends WeakReference implements CacheReference {
    public final CacheEntry entry;

    public TrackedWeakReference(ReferenceQueue queue, Object referent, CacheEntry resource) {
        super(referent, queue);
        this.entry = resource;
    }

    @Override
    public final boolean isRecycled() {
        return false;
    }

    @Override
    public final CacheEntry getResource() {
        return this.entry;
    }

    /**
     * Ignores the value; the entry stays the one given at construction.
     */
    @Override
    public final void setResource(Object value) {
    }

    @Override
    public int getSize() {
        // Every reference counts as size 1.
        return 1;
    }

    @Override
    public final Object getKey() {
        // Returns null once the referent has been cleared.
        return this.get();
    }

    @Override
    public CacheReference withQueue(ReferenceQueue queue, Object referent, CacheEntry resource) {
        // Builds a new reference instead of rebinding this one, because the queue and referent of
        // a Reference cannot be changed.
        return new TrackedWeakReference(queue, referent, resource);
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
