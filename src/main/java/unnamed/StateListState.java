/*
 * Accumulates state-set arrays and drawables in two parallel arrays, with childCount as the number
 * of filled slots. It can be built from a StateListBuilder by copying that builder's first
 * childCount entries, and build wraps it back into a new StateListBuilder, or returns null when
 * empty. addState grows both arrays together, ten slots at a time.
 */
package unnamed;

import android.util.StateSet;

public final class StateListState {
    public CornerSizeStateList boundsPrimary;
    public CornerSizeStateList boundsQuaternary;
    public CornerSizeStateList boundsSecondary;
    public CornerSizeStateList boundsTertiary;
    public int childCount;
    public StateValue defaultDrawable;
    public StateValue[] drawables;
    public int[][] stateSets;

    public StateListState(StateListBuilder stateListBuilder) {
        this.childCount = stateListBuilder.childCount;
        this.defaultDrawable = stateListBuilder.defaultDrawable;
        int[][] iArr = stateListBuilder.stateSets;
        // The new arrays keep the builder's lengths rather than childCount, so spare slots carry
        // over.
        this.stateSets = new int[iArr.length][];
        StateValue[] drawableArr = stateListBuilder.drawables;
        this.drawables = new StateValue[drawableArr.length];
        // Only childCount entries are copied, leaving later slots null; the builder's arrays must
        // be at least that long.
        System.arraycopy(iArr, 0, this.stateSets, 0, this.childCount);
        System.arraycopy(drawableArr, 0, this.drawables, 0, this.childCount);
        this.boundsPrimary = stateListBuilder.boundsPrimary;
        this.boundsSecondary = stateListBuilder.boundsSecondary;
        this.boundsTertiary = stateListBuilder.boundsTertiary;
        this.boundsQuaternary = stateListBuilder.boundsQuaternary;
    }

    public final void addState(int[] iArr, StateValue drawable) {
        int i = this.childCount;
        // The first state added, or any with an empty state set, also becomes the default
        // drawable.
        if (i == 0 || iArr.length == 0) {
            this.defaultDrawable = drawable;
        }
        if (i >= this.stateSets.length) {
            // Example: 10 slots full with childCount 10 gives arrays of 20, the first 10 copied
            // over.
            int i2 = i + 10;
            int[][] iArr2 = new int[i2][];
            System.arraycopy(this.stateSets, 0, iArr2, 0, i);
            this.stateSets = iArr2;
            StateValue[] drawableArr = new StateValue[i2];
            System.arraycopy(this.drawables, 0, drawableArr, 0, i);
            this.drawables = drawableArr;
        }
        this.stateSets[i] = iArr;
        this.drawables[i] = drawable;
        this.childCount = i + 1;
    }

    public final StateListBuilder build() {
        if (this.childCount == 0) {
            return null;
        }
        return new StateListBuilder(this);
    }

    public final void reset() {
        this.defaultDrawable = new StateValue();
        this.stateSets = new int[10][];
        // Starts both arrays at capacity 10 beside a fresh default value.
        this.drawables = new StateValue[10];
    }

    /**
     * Leaves the arrays null, so reset must run before addState, which reads stateSets.length.
     */
    public StateListState() {
    }

    public StateListState(StateValue drawable) {
        reset();
        // childCount is still 0 here, so this drawable also becomes the default.
        addState(StateSet.WILD_CARD, drawable);
    }
}
