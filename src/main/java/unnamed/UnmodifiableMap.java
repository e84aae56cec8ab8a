/*
 * A read-only view over an ElementCollectionWrapper multiset. The add, remove, setCount, clear and
 * bulk methods throw UnsupportedOperationException, and getDelegate exposes the wrapped multiset.
 * The entry and element sets are wrapped with Collections.unmodifiableSet on first request and
 * cached. Iteration goes through IteratorHelpers.unmodifiableIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class UnmodifiableMap extends DelegatingMultisetBase implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * Transient, so cached views are not serialized; after deserialization they are null and are
     * rebuilt on first use.
     */
    public transient Set entrySetCache;
    public final ElementCollectionWrapper delegate;

    public transient Set keySetCache;

    public UnmodifiableMap(ElementCollectionWrapper delegate) {
        super(13);
        this.delegate = delegate;
    }

    @Override
    public ElementCollectionWrapper getDelegate() {
        return this.delegate;
    }

    /**
     * Not final, so a subclass can supply a different read-only element view. elementSet caches
     * whatever this method returns.
     */
    public Set createKeySet() {
        return Collections.unmodifiableSet(this.delegate.elementSet());
    }

    @Override
    public final boolean add(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set entrySet() {
        Set unmodifiableSet = this.entrySetCache;
        if (unmodifiableSet == null) {
            // Built once; later calls return the same wrapper. Because it is a view, it still
            // reflects later changes to the delegate.
            unmodifiableSet = Collections.unmodifiableSet(this.delegate.entrySet());
            this.entrySetCache = unmodifiableSet;
        }
        return unmodifiableSet;
    }

    @Override
    public final int remove(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Iterator iterator() {
        return IteratorHelpers.unmodifiableIterator(this.delegate.iterator());
    }

    @Override
    public final int setCount(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set elementSet() {
        // Created on first use through createKeySet without synchronization, so concurrent first
        // calls may each build one; the last write is the one kept.
        Set unmodifiableSet = this.keySetCache;
        if (unmodifiableSet == null) {
            unmodifiableSet = createKeySet();
            this.keySetCache = unmodifiableSet;
        }
        return unmodifiableSet;
    }

    @Override
    public final int add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean setCountChecked(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
