/*
 * Adapts a plain Executor to ExecutorWrapper2 by handing each runnable straight to the wrapped
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements ExecutorWrapper2 {

    public final androidx.media3.common.util.Consumer errorHandler;
    public final Executor executor;

    public ExecutorWrapper(Executor executor, androidx.media3.common.util.Consumer errorHandler) {
        this.executor = executor;
        this.errorHandler = errorHandler;
    }

    @Override
    public void execute(Runnable runnable) {
        // Threading, ordering and any rejection behaviour are whatever the wrapped executor
        // provides.
        executor.execute(runnable);
    }
}
