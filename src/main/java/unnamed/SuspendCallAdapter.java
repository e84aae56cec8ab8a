/*
 * Adapts a service method to a Kotlin suspend function: the adapter wraps the invocation in a
 * RemoteCall, which is awaited on the continuation passed as the last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallAdapter extends MethodHandler {
    public final boolean unitResult;
    public final CallAdapterFunction callable;

    public SuspendCallAdapter(InvocationConfig config, CallFactory callFactory, ValueConverter converter, CallAdapterFunction adapter, boolean z) {
        super(config, callFactory, converter);
        this.callable = adapter;
        this.unitResult = z;
    }

    @Override
    public final Object adapt(InvocationArgs invocationArgs, Object[] objArr) {
        RemoteCall call = (RemoteCall) this.callable.wrap(invocationArgs);
        // Suspend functions receive their Continuation as the final parameter, so objArr must not
        // be empty.
        Continuation continuation = (Continuation) objArr[objArr.length - 1];
        try {
            // unitResult selects awaitUnit for calls whose result is Unit; other throwables are
            // delivered through suspendAndThrow instead of being thrown directly.
            return this.unitResult ? SuspendCalls.awaitUnit(call, continuation) : SuspendCalls.await(call, continuation);
        } catch (VirtualMachineError | ThreadDeath | LinkageError e) {
            // fatal errors are not handed to the continuation
            throw e;
        } catch (Throwable th) {
            return SuspendCalls.suspendAndThrow(th, continuation);
        }
    }
}
