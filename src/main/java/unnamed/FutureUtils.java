/*
 * Helpers for listenable futures: wrapping a ready value, bounding a pending future with a
 * timeout, and attaching a callback run on a chosen executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class FutureUtils {
    public static ListenableFuture2 immediateFuture(Object obj) {
        return new ImmediateFuture(obj);
    }

    public static ListenableFuture2 withTimeout(ListenableFuture2 listenableFuture, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        // A future that is already done cannot time out, so it is returned as is and no timer is
        // scheduled.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        TimeoutFuture timeoutFuture = new TimeoutFuture();
        timeoutFuture.delegate = listenableFuture;
        com.google.android.gms.internal.play_billing.b timeoutRunnable = new com.google.android.gms.internal.play_billing.b();
        timeoutRunnable.a_4 = timeoutFuture;
        // the delay is the caller's timeout in the given unit
        timeoutFuture.timer = scheduledExecutorService.schedule(timeoutRunnable, timeout, timeUnit);
        // The same runnable is also a completion listener, run directly on the completing thread,
        // so it runs both when the timer fires and when the delegate finishes.
        listenableFuture.addListener(timeoutRunnable, DirectExecutor.INSTANCE);
        return timeoutFuture;
    }

    public static void addCallback(ListenableFuture2 listenableFuture, FutureCallback futureCallback, Executor executor) {
        listenableFuture.addListener(new CallbackRunnable(24, listenableFuture, futureCallback), executor);
    }
}
