/*
 * Appends a beyond-bounds layout element to a modifier chain, built from the given state, interval
 * tracker, reverse flag and orientation. It also provides a helper for unsupported directions.
 */
package unnamed;

public abstract class LazyLayoutBeyondBoundsKt {
    /**
     * Declared to return Void but never returns normally; every call throws IllegalStateException.
     */
    public static final Void _access$unsupportedDirection() {
        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
    }

    public static final Modifier2 lazyLayoutBeyondBoundsModifier(Modifier2 $this$lazyLayoutBeyondBoundsModifier, BeyondBoundsState state, IntervalTracker beyondBoundsInfo, boolean reverseLayout, Orientation orientation) {
        return $this$lazyLayoutBeyondBoundsModifier.then(new BeyondBoundsLayoutModifierElement(state, beyondBoundsInfo, reverseLayout, orientation));
    }
}
