/*
 * Immutable list that forwards get, size and isPartialView to the wrapped ElementList, so reads
 * always reflect the delegate's current contents. Serialization replacement is left to the
 * superclass.
 */
package unnamed;

public final class ReadOnlyListWrapper extends ImmutableElementList {
    public final ElementList delegate;

    public ReadOnlyListWrapper(ElementList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public final boolean isPartialView() {
        return delegate.isPartialView();
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
