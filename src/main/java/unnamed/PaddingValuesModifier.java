/*
 * Exposes a padding holder through intrinsic-size methods, where each method converts one padding
 * side to whole pixels through the given density. The two methods that take a layout direction
 * pass it on so start and end resolve for that direction. Equality, hashing and text all derive
 * from the wrapped holder, so two modifiers over equal holders behave as one value.
 */
package unnamed;

public final class PaddingValuesModifier implements ComposableSlotHolder {
    public final ComposableHolder paddings;

    public PaddingValuesModifier(ComposableHolder paddings) {
        this.paddings = paddings;
    }

    @Override
    public final int minIntrinsicWidth(Density density) {
        return density.roundToPx(paddings.topPadding());
    }

    @Override
    public final int minIntrinsicHeight(Density density, LayoutDirection direction) {
        return density.roundToPx(paddings.endPadding(direction));
    }

    @Override
    public final int maxIntrinsicWidth(Density density) {
        return density.roundToPx(paddings.bottomPadding());
    }

    @Override
    public final int maxIntrinsicHeight(Density density, LayoutDirection direction) {
        return density.roundToPx(paddings.startPadding(direction));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddingValuesModifier)) {
            return false;
        }
        // Equality rests only on the holders, which keeps it consistent with hashCode delegating
        // to the same holder.
        return Equality.areEqual(((PaddingValuesModifier) other).paddings, paddings);
    }

    @Override
    public final int hashCode() {
        return paddings.hashCode();
    }

    @Override
    public final String toString() {
        // The text is always resolved for left-to-right whatever layout is in use; sides print in
        // start, top, end, bottom order.
        LayoutDirection direction = LayoutDirection.Ltr;
        ComposableHolder paddings = this.paddings;
        float start = paddings.startPadding(direction);
        float top = paddings.topPadding();
        float end = paddings.endPadding(direction);
        float bottom = paddings.bottomPadding();
        String startText = Dp.toString_impl(start);
        String topText = Dp.toString_impl(top);
        String endText = Dp.toString_impl(end);
        String bottomText = Dp.toString_impl(bottom);
        return StringBuilders.appendAndBuild(
                StringBuilders.builderOf("PaddingValues(", startText, ", ", topText, ", "),
                endText, ", ", bottomText, ")");
    }
}
