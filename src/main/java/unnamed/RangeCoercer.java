/*
 * One function type with two directions over a RangeState. Kind 0 clamps a number into min..max
 * and then maps it with forward. Any other kind maps it back with inverse first and clamps the
 * result, returned as a Double.
 */
package unnamed;

public final class RangeCoercer extends LambdaBase implements Function1 {
    public final int kind;
    public final RangeState owner;
    public RangeCoercer(RangeState rangeState, int i) {
        super(1);
        this.kind = i;
        this.owner = rangeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                RangeState rangeState = this.owner;
                // With min 0 and max 10, an input of 12 is clamped to 10 before forward.convert.
                return rangeState.forward.convert(RangeUtil.coerceIn(doubleValue, rangeState.min, rangeState.max));
            default:
                double doubleValue2 = ((Number) obj).doubleValue();
                RangeState rangeState2 = this.owner;
                return Double.valueOf(RangeUtil.coerceIn(rangeState2.inverse.convert(doubleValue2), rangeState2.min, rangeState2.max));
        }
    }
}
