/*
 * Holds a scroll position as snapshot-observable index and offset ints, plus a nearest-range
 * tracker fed with the index. updateIndexAndOffset checks the index first, then writes the index,
 * the range and the offset in that order.
 */
package unnamed;

public final class ScrollIndexState {

    public final MutableIntState indexState;
    public final MutableIntState offsetState;
    public boolean animatable;

    public final NearestRangeState animatable2;
    public Object pendingTarget;

    public ScrollIndexState(int initialIndex, int initialOffset) {
        this.indexState = SnapshotIntStateKt.mutableIntStateOf(initialIndex);
        this.offsetState = SnapshotIntStateKt.mutableIntStateOf(initialOffset);
        this.animatable2 = new NearestRangeState(initialIndex, 30, 100);
    }

    public final int getIndex() {
        return ((InsetsState) this.indexState).getIntValue();
    }

    public final int getOffset() {
        return ((InsetsState) this.offsetState).getIntValue();
    }

    public final void updateIndexAndOffset(int index, int indexed) {

        // The int is compared as a float, so any negative index, such as -1, fails and zero
        // passes.
        if (!(index >= 0.0f)) {
            PreconditionHelpers.throwIllegalArgumentException("Index should be non-negative (" + index + ")");
        }

        ((InsetsState) this.indexState).setIntValue(index);
        this.animatable2.update(index);
        ((InsetsState) this.offsetState).setIntValue(indexed);
    }

    public /* synthetic */ ScrollIndexState(int index, int offset,
                                            int mask, DefaultConstructorMarker marker) {
        // Mask bits select defaults: bit 1 zeroes the index and bit 2 zeroes the offset, so mask 3
        // from the no-argument constructor gives (0, 0).
        this(
                (mask & 1) != 0 ? 0 : index,
                (mask & 2) != 0 ? 0 : offset
        );
    }

    public ScrollIndexState() {
        this(0, 0, 3, null);
    }

    public static final int $stable = 8;
}
