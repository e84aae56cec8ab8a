/*
 * Node that ties a ScopeBoundController to its own lifecycle. On attach it hands the controller
 * the node's coroutine scope and starts it, on reset it forwards reset, and on detach it releases
 * the controller with a null argument.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedController extends ScopedNodeBase {
    public static final int $stable = 8;
    public final ScopeBoundController controller;

    public ScopedController(final ScopeBoundController controller, final Alignment2 alignment, final LongCombiner contentScale, final float alpha, final TintFilter colorFilter, final boolean useEmbeddedPainter, final String label, final ConstraintsTracker cacheTracker) {
        super(alignment, contentScale, alpha, colorFilter, useEmbeddedPainter, label, cacheTracker);
        this.controller = controller;
    }

    @Override
    public final void onAttach() {
        final CoroutineScope scope = getCoroutineScope();
        final ScopeBoundController controller = this.controller;
        // The scope is assigned before start(), so the controller starts with the scope of the
        // current attachment.
        controller.scope = scope;
        controller.start();
    }

    @Override
    public final void onReset() {
        this.controller.reset();
    }

    @Override
    public final void onDetach() {
        this.controller.release(null);
    }

    @Override
    public final ScopeBoundController getController() {
        return this.controller;
    }
}
