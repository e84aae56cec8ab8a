/*
 * Captures every argument of one of two composables so that a composer can run it again later with
 * the same values. Mode 0 calls ComposeButtonKt.button with a ContentScope receiver, and mode 1
 * calls buttonGroup with a List receiver. invoke does not use the changed value it is passed; it
 * rebuilds the flags from the stored changedFlags.
 */
package unnamed;

import java.util.List;

public final class ComposableLambdaWrapper implements SuspendFunction2 {
    public final Object receiver;
    public final Modifier3 modifier;
    public final float spacing;
    public final TypedMarker arrangement;
    public final ShapeSpec style;
    public final boolean enabled;
    public final float elevation;
    public final int changedFlags;
    // Selects which composable invoke() calls: 0 for button, otherwise buttonGroup.
    public final int mode;

    /**
     * Mode-0 form: receiver must be a ContentScope, because invoke casts it back to one.
     */
    public ComposableLambdaWrapper(ContentScope receiver, Modifier3 modifier, float spacing, TypedMarker arrangement, ShapeSpec style, boolean enabled, float elevation, int changedFlags) {
        mode = 0;
        this.receiver = receiver;
        this.modifier = modifier;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.style = style;
        this.enabled = enabled;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode-1 form, with a different parameter order; receiver holds the List that is passed to
     * buttonGroup as its items.
     */
    public ComposableLambdaWrapper(boolean enabled, float spacing, List receiver, ShapeSpec style, float elevation, TypedMarker arrangement, Modifier3 modifier, int changedFlags) {
        mode = 1;
        this.enabled = enabled;
        this.spacing = spacing;
        this.receiver = receiver;
        this.style = style;
        this.elevation = elevation;
        this.arrangement = arrangement;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any mode other than 0 takes the buttonGroup branch.
        switch (mode) {
            case 0:
                {
                    ContentScope scope = (ContentScope) receiver;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    // ORs bit 1 into the stored flags before they pass through updateChangedFlags;
                    // the changed argument is only cast and unboxed.
                    ComposeButtonKt.button(scope, modifier, spacing, arrangement, style, enabled, elevation, currentComposer, ComposeRuntimeUtils.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List items = (List) receiver;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    ComposeButtonKt.buttonGroup(enabled, spacing, items, style, elevation, arrangement, modifier, currentComposer, ComposeRuntimeUtils.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
