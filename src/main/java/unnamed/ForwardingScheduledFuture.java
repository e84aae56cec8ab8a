/*
 * Joins a listenable operation and a scheduled timer future into one ScheduledFuture. Result,
 * completion, cancellation state and listeners all come from the listenable delegate, while delay
 * and ordering come from the scheduled one. Cancelling goes to the delegate first and reaches the
 * scheduled future only when that succeeds.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingScheduledFuture extends AbstractForwardingFuture implements ScheduledFuture, ListenableFuture, Future {
    /**
     * Supplies results, status and listeners. Because the constructor casts to ListenableFuture,
     * the operation passed in must also be one.
     */
    public final ListenableFuture delegate;
    /**
     * Consulted only for getDelay and compareTo, and for a cancel that follows a successful
     * delegate cancel.
     */
    public final ScheduledFuture scheduledDelegate;

    public ForwardingScheduledFuture(AbstractOperation abstractOperation, ScheduledFuture scheduledFuture) {
        super(13);
        this.delegate = (ListenableFuture) Preconditions4.checkNotNull(abstractOperation);
        this.scheduledDelegate = scheduledFuture;
    }

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }

    public final boolean cancelDelegate(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // If the delegate is already done, its cancel returns false, the scheduled future is not
        // cancelled, and false is returned.
        boolean cancelDelegate = cancelDelegate(mayInterruptIfRunning);
        if (cancelDelegate) {
            this.scheduledDelegate.cancel(mayInterruptIfRunning);
        }
        return cancelDelegate;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ordering follows the scheduled future's delay, and an argument that is not Delayed
        // throws ClassCastException.
        return this.scheduledDelegate.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledDelegate.getDelay(timeUnit);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
