/*
 * Iterates an indexed collection front to back with a moving position. It reads an IndexedList
 * when type is 0 and an IndexedArray for any other type, and it refuses removal.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIndexedIterator implements Iterator<Object>, IterableMarker {

    public final Cloneable collection;
    public int position;
    public final int type;

    @Override
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                // size is read on every call, so any change in the collection's size is seen by
                // the next check.
                return this.position < ((IndexedList) this.collection).size();
            default:
                return this.position < ((IndexedArray) this.collection).size();
        }
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0:
                // There is no hasNext check here; past the end, the result depends on what get
                // does at that position.
                return ((IndexedList) this.collection).get(this.position++);
            default:
                return ((IndexedArray) this.collection).get(this.position++);
        }
    }

    @Override
    public final void remove() {

        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * position starts at 0, the first element.
     */
    public ReadOnlyIndexedIterator(Cloneable collection, int type) {
        this.type = type;
        this.collection = collection;

    }
}
