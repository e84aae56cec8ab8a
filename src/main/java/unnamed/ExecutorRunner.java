/*
 * Hands queued tasks to a given executor, wrapping each one in a CallbackRunnable together with
 * this runner; it does not support cancelling.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorRunner implements TaskExecutor {
    public final Executor executor;
    public final ApiCallable scheduler;
    public final Task4 sink;

    public ExecutorRunner(Executor executor, ApiCallable apiCallable, Task4 sink) {
        this.executor = executor;
        this.scheduler = apiCallable;
        this.sink = sink;
    }

    @Override
    public final void enqueue(Task2 task2) {
        // The runnable gets this runner along with the task, and the executor decides which thread
        // runs it.
        CallbackRunnable runnable = new CallbackRunnable(this, task2, false, 23);
        executor.execute(runnable);
    }

    @Override
    public final void cancel() {
        // Every call to cancel throws, so callers must not rely on it.
        throw new UnsupportedOperationException();
    }
}
