/*
 * Implements c93's a by wrapping the given suspend function in an fl block and running it through
 * the uk state at the given priority; the hl helper is built from the same state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SharedFlowCollector implements c93 {
    public final uk state;
    public final hl helper;

    public SharedFlowCollector(uk state) {
        this.state = state;
        this.helper = new hl(state);
    }

    @Override
    public final Object a(on7 mutatePriority, rg4 suspendFunction2, Continuation continuation) {
        fl block = new fl(this, suspendFunction2, null);
        Object result = state.a(mutatePriority, block, continuation);
        // The suspension marker is returned as it is so the coroutine can resume later, and any
        // finished result is replaced by cfc.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return cfc.INSTANCE;
    }
}
