/*
 * Yields one value, which may be null, exactly once; after that hasNext is false, and next calls
 * fec.s() and returns null.
 */
package unnamed;

public final class SingletonIterator extends efc {
    public final Object value;
    public boolean consumed;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            fec.s();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
