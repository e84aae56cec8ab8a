/*
 * Lambda that calls the range slider composable again with the same ten captured values and a new
 * composer, so the slider can be recomposed on its own.
 */
package unnamed;

public final class RangeSliderLambda implements BinaryFunction {
    public final CancelHandle leadingContent;
    public final UnaryFunction range;
    public final Modifier3 thumbState;
    public final boolean enabled;
    public final CancelHandle trailingContent;
    public final int steps;
    public final Supplier2 onValueChange;
    public final ShapeSpec colors;
    public final int flags;
    public final int unchangedFlags;

    public RangeSliderLambda(CancelHandle leadingContent, UnaryFunction range, Modifier3 thumbState, boolean enabled, CancelHandle trailingContent, int steps, Supplier2 onValueChange, ShapeSpec colors, int flags, int unchangedFlags) {
        this.leadingContent = leadingContent;
        this.range = range;
        this.thumbState = thumbState;
        this.enabled = enabled;
        this.trailingContent = trailingContent;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.flags = flags;
        this.unchangedFlags = unchangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured flags is set before updateChangedFlags adjusts them,
        // while unchangedFlags are passed as captured.
        ComposeButtonKt.GramediaRangeSlider(this.leadingContent, this.range, this.thumbState, this.enabled, this.trailingContent, this.steps, this.onValueChange, this.colors, composer, ComposeRuntimeUtils.updateChangedFlags(this.flags | 1), this.unchangedFlags);
        return Unit.INSTANCE;
    }
}
