/*
 * Read-only view over a range of an AbstractList3 that translates each index by offset instead of
 * copying elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ImmutableSubList2 extends AbstractList3 implements RandomAccess {
    public final AbstractList3 source;
    public final int offset;
    public final int size;

    public ImmutableSubList2(AbstractList3 source, int offset, int endExclusive) {
        super(0);
        this.source = source;
        this.offset = offset;
        // The range is validated against the source size before size is derived. For example,
        // offset 2 and end 5 give size 3, and get(0) reads source.get(2).
        AbstractListCompanion.checkRangeIndexes(offset, endExclusive, this.source.size());
        this.size = endExclusive - offset;
    }

    @Override
    public Object get(int index) {
        AbstractListCompanion.checkElementIndex(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        AbstractListCompanion.checkRangeIndexes(fromIndex, toIndex, this.size);
        // Builds the nested view directly on the original source with composed offsets, so views
        // never chain: subList(1, 2) of the example above gives offset 3 and end 4.
        return new ImmutableSubList2(this.source, this.offset + fromIndex, this.offset + toIndex);
    }
}
