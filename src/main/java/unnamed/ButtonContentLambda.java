package unnamed;

public final class ButtonContentLambda implements SuspendFunction2 {
    public final Supplier2 $onClick;
    public final Modifier3 $modifier;
    public final boolean $enabled;
    public final TypedMarker $shape;
    public final ButtonColors $colors;
    public final Elevation $elevation;
    public final BorderStroke $border;
    public final PaddingValues $contentPadding;
    public final ComposableHolder $interactionSource;
    public final TriFunction $content;
    public final int $$changed;
    public final int $$default;

    public ButtonContentLambda(Supplier2 onClick, Modifier3 modifier, boolean enabled, TypedMarker shape, ButtonColors colors, Elevation elevation, BorderStroke border, PaddingValues contentPadding, ComposableHolder interactionSource, TriFunction content, int changed, int defaultFlags) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$border = border;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(this.$$changed | 1);
        ButtonKt.Button(this.$onClick, this.$modifier, this.$enabled, this.$shape, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
