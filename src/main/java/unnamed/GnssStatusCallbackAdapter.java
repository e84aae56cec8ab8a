/*
 * Adapts platform GNSS status callbacks into runnables run on whichever executor is currently set,
 * and every event is dropped while executor is null. The listener must be non-null at
 * construction.
 */
package unnamed;

import android.location.GnssStatus;

import java.util.concurrent.Executor;

public final class GnssStatusCallbackAdapter extends GnssStatus.Callback {
    public final StatusListener listener;
    public volatile Executor executor;

    public GnssStatusCallbackAdapter(StatusListener callback) {
        ArgumentChecks.checkArgument(callback != null, "invalid null callback");
        listener = callback;
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        // The volatile executor is read once into a local, so a concurrent change between the null
        // check and execute cannot pass null through.
        Executor localExecutor = this.executor;
        if (localExecutor == null) {
            return;
        }

        localExecutor.execute(new GnssEventRunnable(this, localExecutor, ttffMillis));
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        Executor localExecutor = this.executor;
        if (localExecutor == null) {
            return;
        }

        // Each event gets its own runnable, which also receives the executor it was dispatched on.
        localExecutor.execute(new DispatchRunnable(this, localExecutor, status, 18));
    }

    @Override
    public void onStarted() {
        Executor localExecutor = this.executor;
        if (localExecutor == null) {
            return;
        }

        localExecutor.execute(new GnssEventRunnable(this, localExecutor, 2, (byte)0));
    }

    @Override
    public void onStopped() {
        Executor localExecutor = this.executor;
        if (localExecutor == null) {
            return;
        }

        localExecutor.execute(new GnssEventRunnable(this, localExecutor,  1, (byte)0));
    }
}
