/*
 * A Runnable whose behavior is chosen by mode, which depends on the constructor used. In mode 0 it
 * finishes a session for a session tracker and queues follow-up work on the tracker's service
 * client. In mode 1 it runs a repeating task and reschedules itself. The owner, task and delay
 * fields mean different things in each mode and are cast back in run.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask2 implements Runnable {
    public final Object owner;
    public final Object task;
    public final long delayMinutes;
    public final int mode;

    /**
     * Mode 0 constructor; the tracker must not be null, and the long is later passed unchanged to
     * recordSession.
     */
    public DelayedTask2(SessionTracker sessionTracker, SessionInfo sessionInfo, long j) {
        mode = 0;
        this.task = sessionInfo;
        this.delayMinutes = j;
        Objects.requireNonNull(sessionTracker);
        owner = sessionTracker;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        Object target = owner;
        long delay = delayMinutes;
        Object action = task;
        switch (currentMode) {
            case 0: {
                SessionTracker tracker = (SessionTracker) target;
                tracker.recordSession((SessionInfo) action, false, delay);
                // The current session is cleared only after it has been recorded.
                tracker.currentSession = null;
                ServiceClient client = ((MeasurementRuntime) tracker.runtime).serviceClient();
                // Both checks run before enqueueing, so run must execute on the worker thread
                // after the client is initialized.
                client.checkOnWorkerThread();
                client.checkInitialized();
                client.enqueueTask(new ServiceTask(client, null));
                return;
            }
            default: {
                // runs the task, then schedules this runnable again after the delay
                ((RepeatingTask) action).run();
                ScheduledServiceImpl service = (ScheduledServiceImpl) target;
                // Wrapping this same runnable makes the task repeat: each run schedules the next
                // one delayMinutes minutes after the task finishes, e.g. 15 gives a run roughly
                // every 15 minutes plus the task's own time.
                ListenableTask listenableTask = new ListenableTask(Executors.callable(this, null));
                ScheduledFuture future = service.executor.schedule(listenableTask, delay, TimeUnit.MINUTES);
                ScheduledListenableTask scheduled = new ScheduledListenableTask(listenableTask, future);
                scheduled.addListener(new TaskListener(0, scheduled), DirectExecutors.directExecutor());
                return;
            }
        }
    }

    /**
     * Mode 1 constructor; taskOwner is not stored, and scheduledService must be a
     * ScheduledServiceImpl because run casts it to reach its executor.
     */
    public DelayedTask2(TaskOwner taskOwner, RepeatingTask repeatingTask, ScheduledService scheduledService, long j) {
        mode = 1;
        this.task = repeatingTask;
        this.owner = scheduledService;
        this.delayMinutes = j;
    }
}
