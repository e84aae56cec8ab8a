/*
 * Adapts calls through a delegate CallAdapter, and runs enqueued calls as future tasks on a chosen
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallAdapter extends CallAdapter
{
    public final CallAdapter delegate;
    public final Executor callbackExecutor;
    
    public ExecutorCallAdapter(final CallAdapter delegate, final Executor callbackExecutor) {
        super(0);
        this.delegate = delegate;
        this.callbackExecutor = callbackExecutor;
    }
    
    @Override
    public final Object adapt(final Object o) {
        return this.delegate.adapt(o);
    }
    
    /**
     * The task is handed to the executor before it is returned, so the future may already be
     * running or done when the caller gets it.
     */
    @Override
    public final ListenableFuture enqueue(final Object o, final Object o2) {
        final ListenableFutureTask create = ListenableFutureTask.create(new DelegateCall(this.delegate, o, o2, 0));
        this.callbackExecutor.execute(create);
        return create;
    }
}
