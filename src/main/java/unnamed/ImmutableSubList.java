/*
 * A window of length elements onto a parent ImmutableList, starting at offset, that shares the
 * parent's backing array without copying it. Index checks use the window's own length, and each
 * index is then shifted by offset before the call is delegated to the parent.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parentList;
    public final transient int offset;

    public ImmutableSubList(ImmutableList parentList, int offset, int length) {
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        // Offsets add up through the parent: a parent starting at 10 with offset 2 and length 5
        // gives array range 12 to 17.
        return this.parentList.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parentList.arrayStart() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parentList.backingArray();
    }

    @Override  // unnamed.ImmutableList
    public final ImmutableList subList(int fromIndex, int toIndex) {
        ListIndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // The sub-list is taken from the parent rather than wrapped in another window, so indexes
        // 1..3 here become 1+offset..3+offset in the parent.
        return this.parentList.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final Object get(int index) {
        ListIndexChecks.checkElementIndex(index, this.length, "index");
        return this.parentList.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
