/*
 * Read-only iterator that returns the element at the current position and then moves two slots
 * ahead, so it yields every second slot.
 */
package unnamed;

public final class ArrayIteratorImpl extends ReadOnlyArrayIterator {
    public static final int $stable = 8;

    @Override
    public final Object next() {
        Checks2.assert_(hasRemaining());
        int i = this.position;
        this.position = i + 2;
        return this.elements[i];
    }
}
