package unnamed;

import java.util.concurrent.Executor;

/**
 * Forwards tasks to an executor while a listener is set. dispatch checks the listener under the
 * lock but submits outside it, so a task that passed the check is still submitted if clearListener
 * runs just after. Once clearListener returns, later dispatches are dropped.
 */
public final class ListenerDispatcher implements e6f
{
    public final Executor executor;
    public final Object lock;
    public j38 listener;
    
    public ListenerDispatcher(final Executor executor, final j38 listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    
    @Override
    public final void dispatch(final Task2 task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CallbackRunnable(this, task, false, 27));
    }
    
    @Override
    public final void clearListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
