/*
 * Iterates the values of multi-map entries through a MapEntryIterator built from the source's head
 * and links. next returns only each entry's value, and remove always throws because the view is
 * read-only.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator2 implements Iterator, IterableMarker {
    public static final int $stable = 8;
    public final MapEntryIterator delegate;

    public ReadOnlyIterator2(MultiStateLambda multiMapEntries) {
        delegate = new MapEntryIterator(multiMapEntries.head, multiMapEntries.links);
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return delegate.next().value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
