/*
 * Keeps one spilled value, the resume result and the label of a suspended StepProcessor.process
 * call. On resumption it calls process on the owner with 0, null and this object, so the call
 * continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object spilled;
    public Object result;
    public int label;
    public final StepProcessor owner;

    public StepContinuation(StepProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return owner.process(0, null, this);
    }
}
