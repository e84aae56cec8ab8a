/*
 * Keeps the state of a suspended CollectableFlow.collect call: its resume result, its label and
 * three spilled values. On resumption it calls collect again with a null collector and this
 * object, so the call continues from the recorded label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstSpill;
    public Object secondSpill;
    public Object thirdSpill;
    public final CollectableFlow flow;

    public FlowCollectContinuation(CollectableFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
