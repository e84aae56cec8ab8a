/*
 * Presents the half-open range from offset to toIndex of a source IndexedList2 as a list, without
 * copying elements; each read is shifted by offset into the source.
 */
package unnamed;

import java.util.List;

public final class IndexedSubList extends AbstractList3 implements IndexedList2 {
    public final IndexedList2 source;
    public final int offset;
    public final int size;

    public IndexedSubList(IndexedList2 source, int offset, int toIndex) {
        super(0);
        this.source = source;
        this.offset = offset;
        // The range is checked against the source size only here, so the final size field does not
        // follow later source changes; offset 2 and toIndex 5 give size 3.
        RangeChecks.checkRangeIndexes$runtime(offset, toIndex, source.size());
        this.size = toIndex - offset;
    }

    @Override
    public final Object get(int index) {
        RangeChecks.checkElementIndex$runtime(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRangeIndexes$runtime(fromIndex, toIndex, this.size);
        // Nested views point at the original source, so offset 2 with subList(1, 3) reads source
        // range 3 to 5.
        return new IndexedSubList(this.source, fromIndex + this.offset, this.offset + toIndex);
    }
}
