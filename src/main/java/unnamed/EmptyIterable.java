/*
 * An Iterable with no elements; iterator() returns the platform's empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }
}
