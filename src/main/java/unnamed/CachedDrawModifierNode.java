/*
 * Caches a draw result built under snapshot read observation and replays it on every draw until
 * something invalidates it. The constructor links the DrawScope cache back to this node as its
 * owner. onResult rebuilds the result only while isValid is false, then always runs the cached
 * block. Detach, reset, start, stop and retry all go through invalidateDrawResult.
 */
package unnamed;

public final class CachedDrawModifierNode extends ModifierNode implements CoroutineHolder, ObserverNode, DrawModifier {
    public boolean isValid;

    public final DrawScope cache;
    public Function1 onDrawBlock;

    public CachedDrawModifierNode(DrawScope drawScope, Function1 function1) {
        this.cache = drawScope;
        this.onDrawBlock = function1;
        drawScope.owner = this;
    }

    @Override
    public final long getSize() {
        // Converts the integer size of this node's required coordinator into a floating Size
        // value.
        return IntSize2.toSize_ozmzZPI(LayoutNodeUtils.requireCoordinator_64DMado(this, NodeKindKt.constructor_impl(4)).size);
    }

    @Override
    public final Density getDensity() {
        return LayoutNodeUtils.requireDensity(this);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LayoutNodeUtils.requireLayoutDirection(this);
    }

    @Override
    public final void onDetachNode() {
        this.invalidateDrawResult();
    }

    // Builds the draw result once per invalidation, then draws it.
    @Override
    public final void onResult(ContentDrawScope d) {
        if (!this.isValid) {
            // Cleared before the build so the null check below catches a block that never set a
            // result.
            this.cache.drawResult = null;
            this.cache.event = d;

            // The block passed here is expected to fill cache.drawResult; any state it reads is
            // tracked for this node.
            SnapshotObserver.observeReads(this, new ObserveBlock(11, this, this.cache));
            if (this.cache.drawResult == null) {
                throw FloatMath.UnknownErrorException("DrawResult not defined, did you forget to call onDraw?");
            }

            // Later draws skip the rebuild and reuse the stored block until invalidateDrawResult
            // resets this flag.
            this.isValid = true;
        }

        DrawResult drawResult = this.cache.drawResult;
        drawResult.block.invoke(d);
    }

    @Override
    public final void onRetry() {
        this.invalidateDrawResult();
    }

    @Override
    public final void onAttachNode() {
    }

    @Override
    public final void onResetState() {
        this.invalidateDrawResult();
    }

    @Override
    public final void onStart() {
        this.invalidateDrawResult();
    }

    @Override
    public final void onStop() {
        this.invalidateDrawResult();
    }

    public final void invalidateDrawResult() {
        this.isValid = false;
        this.cache.drawResult = null;
        // Schedules a new draw pass, and that pass rebuilds the result in onResult.
        DrawInvalidator.invalidateDraw(this);
    }
}
