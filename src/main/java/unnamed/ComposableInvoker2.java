/*
 * Packs the arguments of one of three composable calls into one two-argument function object, so
 * the call can be replayed later with a new composer. Each constructor fixes kind and fills the
 * shared fields. invoke switches on kind, casts the generic leading and trailing fields back to
 * the types that constructor stored, and forwards everything to the matching composable.
 */
package unnamed;

public final class ComposableInvoker2 implements SuspendFunction2 {
    /**
     * 0, 1 or 2, set only by a constructor; it must agree with what leading and trailing hold, or
     * the casts in invoke throw ClassCastException.
     */
    public final int kind;
    public final Modifier3 modifier;
    /**
     * Holds an Alignment2 for kind 0, an Elevation for kind 1 and the title string for kind 2;
     * trailing holds the content lambda or the description in the same way.
     */
    public final Object leading;
    public final boolean enabled;
    public final Object trailing;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker2(Modifier3 modifier, Alignment2 alignment, boolean enabled, TriFunction content, int $changed, int $default) {
        super();
        this.kind = 0;
        this.modifier = modifier;
        this.leading = alignment;
        this.enabled = enabled;
        this.trailing = content;
        this.changedFlags = $changed;
        this.defaultFlags = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Alignment2 alignment = (Alignment2)this.leading;
                TriFunction content = (TriFunction)this.trailing;
                ((Integer)changedArg).intValue();
                // Bit 1 is ORed into the stored flags before the update, so stored flags of 6
                // become 7.
                int $changed = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
                BoxWithConstraintsKt.BoxWithConstraints(this.modifier, alignment, this.enabled, content, ((Composer)composerArg), $changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Elevation elevation = (Elevation)this.leading;
                SuspendFunction2 content = (SuspendFunction2)this.trailing;
                ((Integer)changedArg).intValue();
                int $changed = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
                ShimmerUtils.ShimmerOverlay(this.enabled, this.modifier, elevation, content, ((Composer)composerArg), $changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Only the third constructor sets a kind other than 0 or 1 (it sets 2), so this branch
            // serves the pin feature item.
            default: {
                String title = (String)this.leading;
                String description = (String)this.trailing;
                ((Integer)changedArg).intValue();
                int $changed = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
                SmartPinFeatures.SmartPinFeatureItem(this.enabled, title, description, this.modifier, ((Composer)composerArg), $changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableInvoker2(boolean enabled, Modifier3 modifier, Elevation elevation, SuspendFunction2 content, int $changed, int $default) {
        this.kind = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.leading = elevation;
        this.trailing = content;
        this.changedFlags = $changed;
        this.defaultFlags = $default;
    }

    public ComposableInvoker2(boolean enabled, String title, String description, Modifier3 modifier, int $changed, int $default) {
        this.kind = 2;
        this.enabled = enabled;
        this.leading = title;
        this.trailing = description;
        this.modifier = modifier;
        this.changedFlags = $changed;
        this.defaultFlags = $default;
    }
}
