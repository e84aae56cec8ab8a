package unnamed;

public final class ButtonComposable implements SuspendFunction2 {
    public final boolean checked;
    public final ComponentBase onCheckedChange;
    public final Modifier3 modifier;
    public final boolean enabled;
    public final TypedMarker colors;
    public final Object content;
    public final int changedFlags;
    public final int defaultFlags;

    // 0 renders an IconToggleButton, any other value a RadioButton
    public final int kind;

    public ButtonComposable(boolean checked, ComponentBase onCheckedChange, Modifier3 modifier, boolean enabled, TypedMarker colors, Object content, int changeFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.changedFlags = changeFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changeFlags) {
        switch (this.kind) {
            case (0) -> {
                final boolean checked = this.checked;
                // The casts depend on kind: kind 0 needs Function1 and SuspendFunction2, other
                // kinds need Supplier2 and ValueType, otherwise they throw.
                final Function1 onCheckedChange = (Function1) this.onCheckedChange;
                final Modifier3 modifier = this.modifier;
                final boolean enabled = this.enabled;
                final TypedMarker colors = this.colors;
                final SuspendFunction2 content = (SuspendFunction2) this.content;

                final Composer currentComposer = (Composer) composer;
                ((Integer) changeFlags).intValue();
                // ORs in bit 1 before updateChangedFlags, as the Compose runtime requires for a
                // restarted call.
                final int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
                final int $defaultFlags = this.defaultFlags;

                IconToggleButtonKt.IconToggleButton(checked, onCheckedChange, modifier, enabled, colors, content, currentComposer, updateChangedFlags, $defaultFlags);

                return Unit.INSTANCE;
            }
        }

        // Reached for every kind other than 0.
        final boolean checked = this.checked;
        final Supplier2 onCheckedChange = (Supplier2) this.onCheckedChange;
        final Modifier3 modifier = this.modifier;
        final boolean enabled = this.enabled;
        final TypedMarker colors = this.colors;
        final ValueType content = (ValueType) this.content;

        final Composer currentComposer = (Composer) composer;
        ((Integer) changeFlags).intValue();
        // Same flag handling as the toggle branch.
        final int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
        final int $defaultFlags = this.defaultFlags;

        RadioButtonKt.RadioButton(checked, onCheckedChange, modifier, enabled, colors, content, currentComposer, updateChangedFlags, $defaultFlags);

        return Unit.INSTANCE;
    }



}
