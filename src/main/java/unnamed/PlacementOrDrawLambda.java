/*
 * A single function object with two behaviours, chosen by kind. Kind 0 receives a DrawingScope,
 * reads a fresh alpha from the target function on every call and passes it, with packed, to
 * drawRect. Kind 1 receives an animated offset, stores its current value minus packed as the
 * placement delta, then runs the state's invalidate callback.
 */
package unnamed;

/**
 * Draws a rectangle (kind 0) or updates a placement delta (kind 1).
 */
public final class PlacementOrDrawLambda implements UnaryFunction {
    public final int kind;
    /**
     * Passed unchanged to drawRect in kind 0, and subtracted from the current offset in kind 1.
     */
    public final long packed;
    public final Object target;

    public PlacementOrDrawLambda(long packed, NullaryFunction target) {
        kind = 0;
        this.packed = packed;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    NullaryFunction alphaProvider = (NullaryFunction) target;
                    DrawingScope scope = (DrawingScope) value;
                    float alpha = ((Number) alphaProvider.invoke()).floatValue();
                    DrawingScope.drawRect_n_J9OG0$default(scope, packed, 0L, 0L, alpha, null, null, 0, 118, null);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    PlacementState state = (PlacementState) target;
                    PlacementState._access$setPlacementDelta__gyyYBs(state, PixelOffset.minus_qkQi6aY(((PixelOffset) ((AnimatedState) value).currentValue()).packedValue, packed));
                    // Invalidation follows the delta update so the new placement is picked up.
                    state.invalidate.invoke();
                    return UnitValue.INSTANCE;
                }
        }
    }

    public PlacementOrDrawLambda(PlacementState target, long packed) {
        kind = 1;
        this.target = target;
        this.packed = packed;
    }
}
