/*
 * Base for iterators over an Object array up to an end index: hasNext holds while position is
 * below end, reset points it at a new array and bounds, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyArrayIterator implements Iterator, IterableMarker {
    public static final int $stable = 8;
    public int end;
    public int position;
    public Object[] elements;

    public ReadOnlyArrayIterator() {
        super();
        // Starts on a shared empty buffer, so elements is not null before the first reset.
        this.elements = ArrayNode.EMPTY.buffer;
    }

    public final boolean hasRemaining() {
        return this.position < this.end;
    }

    public final boolean isInBounds() {
        // Asserts that position has reached end, then reports whether it still lies inside the
        // array; for example, end 3, length 5 and position 3 give true.
        Checks2.assert_(this.position >= this.end);
        return this.position < this.elements.length;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Nothing checks end and position against the array length.
     */
    public final void reset(final Object[] elements, final int end, final int position) {
        this.elements = elements;
        this.end = end;
        this.position = position;
    }
}
