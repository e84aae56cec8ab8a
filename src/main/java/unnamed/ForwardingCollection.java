/*
 * An abstract Collection in which each method declared here passes the call straight to the
 * collection returned by delegate(). Subclasses supply only delegate() and a kind for the
 * AbstractForwardingFuture constructor. delegateObject returns that same delegate, so code that
 * sees only the base type reaches the same collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class ForwardingCollection extends AbstractForwardingFuture implements Collection {
    @Override
    public Object delegateObject() {
        return this.delegate();
    }

    @Override
    public boolean add(Object p0) {
        return this.delegate().add(p0);
    }

    @Override
    public boolean addAll(Collection p0) {
        return this.delegate().addAll(p0);
    }

    @Override
    public void clear() {
        this.delegate().clear();
    }

    @Override
    public boolean contains(Object p0) {
        return this.delegate().contains(p0);
    }

    /**
     * containsAll, isEmpty and size are final, so subclasses cannot change them and they always
     * answer from the delegate.
     */
    public final boolean containsAll(Collection p0) {
        return this.delegate().containsAll(p0);
    }

    public final boolean isEmpty() {
        return this.delegate().isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.delegate().iterator();
    }

    @Override
    public boolean remove(Object p0) {
        return this.delegate().remove(p0);
    }

    @Override
    public boolean removeAll(Collection p0) {
        return this.delegate().removeAll(p0);
    }

    @Override
    public boolean retainAll(Collection p0) {
        return this.delegate().retainAll(p0);
    }

    public final int size() {
        return this.delegate().size();
    }

    public Object[] toArray() {
        return this.delegate().toArray();
    }

    @Override
    public Object[] toArray(Object[] p0) {
        return this.delegate().toArray(p0);
    }

    /**
     * It is called again on each operation rather than cached, so each call acts on whatever
     * collection the subclass returns at that moment.
     */
    public abstract Collection delegate();

    public ForwardingCollection(int kind) {
        super(kind);
    }
}
