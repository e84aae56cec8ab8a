/*
 * Holds the state of a suspended WrapperResponseHandler.handle call: three spilled values, the
 * WrapperInnerResponse being processed, the resume result and the label. On resumption it calls
 * handle on the same handler with null arguments and this object, so handle continues from the
 * recorded label.
 */
package unnamed;

import com.torberio.scoop.data.remote.responses.wrapper.WrapperInnerResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperResponseContinuation extends ContinuationImpl {
    public Object firstSpill;
    public Object secondSpill;
    public Object thirdSpill;
    public WrapperInnerResponse response;
    public Object result;
    public int label;
    public final WrapperResponseHandler handler;

    public WrapperResponseContinuation(WrapperResponseHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return handler.handle(null, null, this);
    }
}
