/*
 * Captures every argument of one ComposeButtonKt.ButtonGroup call so the call can be replayed
 * later with only a composer. invoke unboxes its second argument but does not use the value. It
 * derives a fresh flag value from the saved changed mask and passes each captured field through
 * unchanged.
 */
package unnamed;

import java.util.List;

public final class ComposableInvoker3 implements SuspendFunction2 {
    public final boolean $enabled;
    public final float $horizontalPadding;
    public final List $items;
    public final float $localPadding;
    public final yd7 $modifier;
    public final float $paddingHeight;
    public final ShapeSpec $shape;
    public final float $verticalSpacing;
    public final int $$changed;

    public ComposableInvoker3(yd7 modifier, ShapeSpec shape, boolean enabled, float horizontalPadding, float paddingHeight, List items, float localPadding, float verticalSpacing, int changed) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$horizontalPadding = horizontalPadding;
        this.$paddingHeight = paddingHeight;
        this.$items = items;
        this.$localPadding = localPadding;
        this.$verticalSpacing = verticalSpacing;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored mask is set before el9.updateChangedFlags sees it, so a stored 6 is
        // passed as 7 and a stored 7 stays 7.
        int updateChangedFlags = el9.updateChangedFlags(this.$$changed | 1);
        ComposeButtonKt.ButtonGroup(this.$modifier, this.$shape, this.$enabled, this.$horizontalPadding, this.$paddingHeight, this.$items, this.$localPadding, this.$verticalSpacing, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
