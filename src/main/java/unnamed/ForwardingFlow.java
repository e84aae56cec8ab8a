/*
 * Routes drag work to an AnchoredDragState: collect wraps the caller's collector in an
 * AnchoredDragBlock bound to this object and runs it through the state's anchoredDrag at the given
 * priority.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ForwardingFlow implements DragController {
    public final AnchoredDragState source;
    public final AnchoredDragListener adapter;

    public ForwardingFlow(AnchoredDragState source) {
        this.source = source;
        adapter = new AnchoredDragListener(source);
    }

    @Override
    public final Object collect(MutatePriority mutatePriority, TwoArgFunction collector, Continuation continuation) {
        AnchoredDragBlock block = new AnchoredDragBlock(this, collector, null);
        return source.anchoredDrag(mutatePriority, block, continuation);
    }
}
