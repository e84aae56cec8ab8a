package com.google.common.util.concurrent;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import unnamed.TimedFuture;
import unnamed.ec6;

/**
 * Timeout task for a TimedFuture. Field future holds the pending future until the task first acts
 * on it.
 */
public final class TimeoutTask
    implements Runnable {

    public TimedFuture future;

    @Override
    public final void run() {
        TimedFuture timeoutFuture = future;
        if (timeoutFuture == null) {
            return;
        }
        ec6 delegate = timeoutFuture.delegate;
        if (delegate == null) {
            return;
        }
        // Clearing future here makes any later run return at once.
        future = null;
        // The delegate finished first, so its result is passed on instead of a timeout.
        if (delegate.isDone()) {
            timeoutFuture.completeFrom(delegate);
            return;
        }
        try {
            Delayed timer = timeoutFuture.timer;
            timeoutFuture.timer = null;
            String message = "Timed out";
            String fullMessage;
            try {
                if (timer != null) {
                    // Mention how late the timer fired when it was noticeably overdue.
                    long overdue = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                    if (overdue > 10L) {
                        message = "Timed out (timeout delayed by " + overdue + " ms after scheduled time)";
                    }
                }
                fullMessage = message + ": " + delegate;
            } catch (Throwable throwable) {
                timeoutFuture.fail(new TimeoutFuture$TimeoutFutureException(message, null));
                throw throwable;
            }
            timeoutFuture.fail(new TimeoutFuture$TimeoutFutureException(fullMessage, null));
        } finally {
            // The delegate is cancelled with interruption even if fail throws.
            delegate.cancel(true);
        }
    }
}
