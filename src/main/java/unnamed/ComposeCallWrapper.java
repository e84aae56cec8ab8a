/*
 * Captures every argument of a ComposeContentKt.content call so that the call can be replayed
 * later as a two-argument function. When invoked with a Composer and an Integer, it forwards the
 * stored values together with that composer and adjusted change flags, then returns Unit.
 */
package unnamed;

public final class ComposeCallWrapper implements Function2 {

    public final long color;
    public final long contentColor;
    public final float elevation;
    public final PaddingSpec padding;
    public final ShapeSpec shape;
    public final TextStyleSpec textStyle;
    public final ModifierSpec modifier;
    public final Function3 content;
    public final int changed;

    public ComposeCallWrapper(long color, long contentColor, float elevation, PaddingSpec padding, ShapeSpec shape,
            TextStyleSpec textStyle, ModifierSpec modifier, Function3 content, int changed) {
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.padding = padding;
        this.shape = shape;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 of changed is set before updateChangedFlags sees the value, so changed 6 is passed
        // in as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposeContentKt.content(color, contentColor, this.elevation, padding, shape, textStyle, modifier, content, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
