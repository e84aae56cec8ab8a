/*
 * Appends a WeightElement carrying the weight and fill flag to the given modifier chain.
 */
package unnamed;

public final class WeightElementFactory implements WeightableModifier {
    public static final WeightElementFactory INSTANCE = new WeightElementFactory();
    public static final int $stable = 0;

    public final Modifier3 applyWeight(Modifier3 modifier3, float weight, boolean fill) {
        // The negated comparison also rejects NaN, since NaN > 0 is false; any weight at or below
        // zero is reported through throwIllegalArgumentException.
        if (!(weight > 0.0d)) {
            ThrowHelpers.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        // coerceAtMost caps the weight at Float.MAX_VALUE, so a positive infinite weight is stored
        // as Float.MAX_VALUE.
        return modifier3.then(new WeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), fill));
    }
}
