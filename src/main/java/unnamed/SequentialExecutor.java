/*
 * Runs submitted tasks one after another on a delegate executor. The queue serves both as the task
 * list and as the lock that guards state and sequence. execute adds the task, and it posts the
 * shared runner to the delegate only when no worker is running or already queued. After a
 * successful post it moves the state from QUEUING to QUEUED.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public static final ClassLogger logger = new ClassLogger(SequentialExecutor.class, 0);
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public WorkerState state = WorkerState.IDLE;
    public long sequence = 0;
    public final CallbackRunnable runner = new CallbackRunnable(this);

    public SequentialExecutor(Executor executor) {
        this.delegate = (Executor) Preconditions4.checkNotNull(executor);
    }

    @Override
    public final void execute(Runnable callbackRunnable) {
        Preconditions4.checkNotNull(callbackRunnable);
        WorkerState queuing = WorkerState.QUEUING;
        TaggedRunnable runnable = null;
        long submittedSequence;
        ArrayDeque arrayDeque = this.queue;
        synchronized (arrayDeque) {
            WorkerState state = this.state;
            // A worker that is running or already scheduled will drain the queue, so the task only
            // needs to be added.
            if (state == WorkerState.RUNNING || state == WorkerState.QUEUED) {
                this.queue.add(callbackRunnable);
                return;
            }
            // The snapshot lets the later check tell whether the sequence changed in the meantime.
            submittedSequence = this.sequence;
            // The task is wrapped before it is queued, so the rollback below can remove exactly
            // this entry.
            runnable = new TaggedRunnable(callbackRunnable, 1);
            arrayDeque.add(runnable);
            this.state = queuing;
        }
        try {
            // Posting happens outside the lock, so a delegate that runs the runner at once does
            // not do so while this thread holds the lock.
            this.delegate.execute(this.runner);
        } catch (Throwable e) {
            synchronized (arrayDeque) {
                WorkerState state = this.state;
                // The wrapped task is taken back only if no worker has started.
                boolean removed = (state == WorkerState.IDLE || state == WorkerState.QUEUING) && arrayDeque.removeLastOccurrence(runnable);
                // A rejection is ignored when a running worker has already taken the task.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // This check runs without the lock. The locked check re-reads both fields and sets QUEUED
        // only if the sequence is unchanged and the state is still QUEUING.
        if (this.state == queuing) {
            synchronized (arrayDeque) {
                if (this.sequence == submittedSequence && this.state == queuing) {
                    this.state = WorkerState.QUEUED;
                }
            }
        }
        return;
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
