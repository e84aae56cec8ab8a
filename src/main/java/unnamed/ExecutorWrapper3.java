/*
 * Executor that routes each runnable by mode. Mode 0 wraps it and passes it to another executor,
 * mode 1 posts it to a handler, and any other mode runs it on the worker of a runtime's scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper3 implements Executor {
    public final Object target;
    public final int mode;

    public ExecutorWrapper3(Object target, int i) {
        mode = i;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 0:
                ((Executor) obj).execute(new RunnableWrapper(runnable, 0));
                return;
            case 1:
                ((HandlerHolder) obj).handler.post(runnable);
                return;
            default:
                TaskScheduler scheduler = ((MeasurementRuntime) ((RuntimeHolder) obj).runtime).scheduler;
                // The scheduler is checked for initialization before work is handed to its worker.
                MeasurementRuntime.ensureInitialized(scheduler);
                scheduler.runOnWorker(runnable);
                return;
        }
    }
}
