/*
 * A synchronized map wrapper whose values are collections. Each read takes the shared mutex, and
 * every collection or view it returns is wrapped together with that same mutex. Views are created
 * once and cached.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SynchronizedMultimap extends SynchronizedMapWrapper {
    private static final long serialVersionUID = 0L;
    /**
     * Created on the first entrySet or values call and reused afterwards; marked transient, so
     * these views are not serialized with the wrapper.
     */
    public transient SynchronizedEntrySet entrySetView;
    public transient PairSet valuesView;

    public SynchronizedMultimap(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Goes through values(), which creates and caches the values view if it does not exist
        // yet.
        return values().contains(obj);
    }

    @Override
    public final Object get(Object obj) {
        Collection typePreserving;
        synchronized (this.mutex) {
            Collection collection = (Collection) super.get(obj);
            // A missing key returns null; a collection that is found is wrapped with the mutex by
            // FieldWriter.typePreservingCollection.
            typePreserving = collection == null ? null : FieldWriter.typePreservingCollection(collection, this.mutex);
        }
        return typePreserving;
    }

    @Override
    public final Set entrySet() {
        SynchronizedEntrySet entrySet;
        synchronized (this.mutex) {
            SynchronizedEntrySet cachedEntrySet = this.entrySetView;
            if (cachedEntrySet == null) {
                cachedEntrySet = new SynchronizedEntrySet(((Map) this.delegate).entrySet(), this.mutex);
                this.entrySetView = cachedEntrySet;
            }
            entrySet = cachedEntrySet;
        }
        return entrySet;
    }

    @Override
    public final Collection values() {
        PairSet pairSet;
        synchronized (this.mutex) {
            PairSet cachedValues = this.valuesView;
            if (cachedValues == null) {
                cachedValues = new PairSet(((Map) this.delegate).values(), this.mutex);
                this.valuesView = cachedValues;
            }
            pairSet = cachedValues;
        }
        return pairSet;
    }
}
