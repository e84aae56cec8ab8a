/*
 * The composable body of a material surface, run as a two-argument function that takes the
 * composer and a change mask. When it runs, it computes the background colour for the elevation
 * and builds the surface modifier. It then adds remembered semantics and pointer-input handling,
 * emits a box-style layout node and composes the caller's content inside it. The remembered slots
 * are read in the same order on every pass, so each value lines up with its own composition slot.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SurfaceContent implements Function2 {
    public final Modifier2 $modifier;
    public final Internal $shape;
    public final long $color;
    public final float $elevation;
    public final BorderStroke $border;
    public final float $shadowElevation;
    public final Function2 $content;

    public SurfaceContent(Modifier2 modifier, Internal shape, long color, float elevation, BorderStroke border,
            float shadowElevation, Function2 content) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = color;
        this.$elevation = elevation;
        this.$border = border;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object arg2, Object arg3) {
        int changed = (Integer) arg3;
        ComposerImpl composer = (ComposerImpl) arg2;
        if (composer.Z(changed & 1, (changed & 3) != 2)) {
            // This trace start is paired with the traceEventEnd below, and both are guarded by the
            // same check.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2004281689, changed, -1, "androidx.compose.material.Surface.<anonymous> (Surface.kt:107)");
            ElevationOverlay overlay = (ElevationOverlay) composer.q(ElevationOverlays.getLocalElevationOverlay());
            // The elevation overlay read from the composition local adjusts the surface colour for
            // the given elevation.
            long backgroundColor = MaterialSurfaceKt.backgroundColorAtElevation(this.$color, overlay, this.$elevation, composer);
            Modifier2 modifier = MaterialSurfaceKt.surfaceModifier(this.$modifier, this.$shape, backgroundColor, this.$border, this.$shadowElevation);

            // Remembered semantics block and pointer handler, created once per composition slot.
            Object semanticsBlock = composer.U();
            EmptyMarker empty = ComposerCompanion.empty;
            if (semanticsBlock == empty) {
                semanticsBlock = new CapitalizeFunction(29);
                composer.w0(semanticsBlock);
            }
            Modifier2 semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Function1) semanticsBlock);
            // Unit is the pointer-input key; because it is a constant, the handler is never
            // restarted by a change of key.
            Unit unit = Unit.INSTANCE;
            Object pointerHandler = composer.U();
            if (pointerHandler == empty) {
                pointerHandler = SurfacePointerInputHandler.INSTANCE;
                composer.w0(pointerHandler);
            }
            Modifier2 m = PointerInputModifiers.pointerInput(semanticsModifier, unit, (PointerInputEventHandler) pointerHandler);

            // Uses the default alignment with propagateMinConstraints set to true, so the content
            // is measured with at least the surface's minimum size.
            LayoutMeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(BoxAlignmentCompanion.defaultAlignment, true);
            int keyHash = CompositionHelpers.getCurrentCompositeKeyHash(composer, 0);
            LocalValues localValues = composer.s();
            Modifier2 materialized = ComposedModifierKt.materializeModifier(composer, m);
            NodeFactory factory = ComposeConstants.nodeFactory;
            if (composer.a == null) {
                CompositionHelpers.invalidApplier();
            }
            composer.p0();
            if (composer.S) {
                composer.r(factory);
            } else {
                composer.z0();
            }
            Composer node = Updater.constructor_impl(composer);
            Updater.set_impl_2(node, measurePolicy, ComposeConstants.setMeasurePolicy);
            Updater.set_impl_2(node, localValues, ComposeConstants.setLocalValues);
            KeyHashSetter setKeyHash = ComposeConstants.setCompositeKeyHash;
            // The key hash is written when a node is being inserted or when the stored value
            // differs from keyHash; an unchanged hash of 42, for example, skips the update.
            if (((ComposerImpl) node).S || !Intrinsics2.areEqual(((ComposerImpl) node).U(), Integer.valueOf(keyHash))) {
                NodeUpdates.updateCompositeKeyHash((ComposerImpl) node, Integer.valueOf(keyHash), keyHash, setKeyHash);
            }
            Updater.set_impl_2(node, materialized, ComposeConstants.setModifier);
            // The content composes as the node's children and receives a change mask of 0.
            this.$content.invoke(composer, Integer.valueOf(0));
            composer.z(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.c0();
        }
        // Unit is returned on both paths because the function contract requires a value.
        return Unit.INSTANCE;
    }
}
