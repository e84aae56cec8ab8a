/*
 * Iterates over the values of a ChainedOwner map builder. It wraps a NodeIterator2 started at the
 * builder's head and returns each node's value instead of the node. hasNext and remove are passed
 * straight through, so removal follows the rules of the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class ValueIterator implements Iterator, MappedMarker {
    public static final int $stable = 8;
    public final NodeIterator2 delegate;

    public ValueIterator(ChainedOwner persistentMapBuilder) {
        this.delegate = new NodeIterator2(persistentMapBuilder.head, persistentMapBuilder);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.delegate.next().value;
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
