/*
 * Combines the outcomes of totalCount tasks into one Task4. Each success, failure or cancel
 * callback takes the shared lock, bumps its counter, and calls checkCompletion. Once the counts
 * add up to totalCount, the future is completed exactly once: with an ExecutionException if any
 * task failed, else as cancelled if any was cancelled, else with a null result.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureCombiner implements Modifier2, OnFailureListener, CancelListener {
    public final Object lock = new Object();
    public final int totalCount;
    public final Task4 future;
    public int cancelCount;
    public int failureCount;
    public Exception firstException;
    public int successCount;
    public boolean cancelled;

    public FutureCombiner(int i, Task4 task) {
        this.totalCount = i;
        this.future = task;
    }

    /**
     * Callers must hold the lock. For example, with totalCount 3, two successes and one failure,
     * the sum reaches 3 and the message becomes "1 out of 3 underlying tasks failed".
     */
    public final void checkCompletion() {
        int i = this.successCount + this.failureCount + this.cancelCount;
        int i2 = this.totalCount;
        if (i == i2) {
            Exception exc = this.firstException;
            Task4 task = this.future;
            if (exc != null) {
                int i3 = this.failureCount;
                String valueOf = String.valueOf(i3);
                String valueOf2 = String.valueOf(i2);
                // The capacity adds 24 and 8, which are the lengths of " underlying tasks failed"
                // and " out of ".
                StringBuilder sb = new StringBuilder(valueOf.length() + 24 + 8 + valueOf2.length());
                sb.append(i3);
                sb.append(" out of ");
                sb.append(i2);
                sb.append(" underlying tasks failed");
                task.setException(new ExecutionException(sb.toString(), this.firstException));
                return;
            }
            // Failure is checked before this, so a mix of failures and cancels still ends as an
            // exception.
            if (this.cancelled) {
                task.setCanceled();
            } else {
                task.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Each failure replaces the stored exception, so the reported cause is the most recent
            // failure.
            this.firstException = exc;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
