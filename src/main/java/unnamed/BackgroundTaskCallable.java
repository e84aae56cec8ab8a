/*
 * Wraps a BackgroundTask as a Callable: call runs the static BackgroundTask.execute on the held
 * task and returns null, so a future built from it yields no value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BackgroundTaskCallable implements Callable {
    public final BackgroundTask task;

    public BackgroundTaskCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        BackgroundTask.execute(this.task);
        return null;
    }
}
