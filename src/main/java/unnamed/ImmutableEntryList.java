/*
 * Presents every other slot of a shared array, starting at offset, as an immutable list of length
 * entries; with offset 0 and length 3 it reads slots 0, 2 and 4.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableEntryList extends ImmutableElementList {
    public final transient int length;
    public final transient Object[] elements;
    public final transient int offset;

    public ImmutableEntryList(Object[] entries, int offset, int count) {
        this.elements = entries;
        this.offset = offset;
        this.length = count;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        Preconditions4.checkElementIndex(index, this.length);
        // Index 1 with offset 1 reads slot 3, and a null in that slot fails requireNonNull.
        Object key = this.elements[(index * 2) + this.offset];
        Objects.requireNonNull(key);
        return key;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
