/*
 * Carries the scope, the pointer event reference, the resume result and the label of a suspended
 * awaitAllPointersUp call. On resumption it re-enters that function with a null scope and null
 * events, passing this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerAwaitContinuation extends ContinuationImpl {
    public PointerWaitScope scope;
    public PointerEventRef events;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return PointerGestures.awaitAllPointersUp(null, null, this);
    }

    public PointerAwaitContinuation(Continuation continuation) {
        super(continuation);
    }
}
