/*
 * Set base class that forwards clear, isEmpty and size to a backing collection and builds both
 * toArray forms from this set through a shared helper; the remaining Set methods are left to
 * subclasses.
 */
package unnamed;

import java.util.Set;

public abstract class DelegatingSet implements Set, MutableSetMarker {

    /**
     * clear empties this backing collection itself, not a copy held by the set.
     */
    public final BackingCollection delegate;

    public DelegatingSet(BackingCollection delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object[] toArray() {
        return CollectionToSequenceAdapter.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionToSequenceAdapter.toArray(this, array);
    }
}
