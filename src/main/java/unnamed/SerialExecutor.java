/*
 * Runs submitted commands through a delegate executor in queue order. Commands wait in tasks, and
 * execute starts the head of the queue only when no task is recorded as active. All queue access
 * in execute happens under lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor delegate;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Polls the next task into active. An empty queue leaves active null, so the next execute
     * starts dispatching again.
     */
    public final void scheduleNext() {
        Runnable next = (Runnable)this.tasks.poll();
        this.active = next;
        if(next != null) {
            this.delegate.execute(next);
        }
    }

    @Override
    public final void execute(Runnable command) {
        synchronized(this.lock) {
            // Each command is wrapped in a CallbackRunnable that also holds this executor before
            // it is queued.
            this.tasks.add(new CallbackRunnable(15, this, command));
            if(this.active == null) {
                this.scheduleNext();
            }
        }
    }
}
