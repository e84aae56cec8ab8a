/*
 * Wraps a continuation so that, when a Task completes, its completion source, continuation,
 * executor, cancellation token and the finished task go to one of two static Task helpers chosen
 * by mode.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskContinuation implements Continuation {
    public final int mode;
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken token;

    public TaskContinuation(TaskCompletionSource source, Continuation continuation,
            Executor executor, CancellationToken token, int mode) {
        this.mode = mode;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
        this.token = token;
    }

    @Override
    public final Object then(Task task) {
        // Only mode 0 takes the first helper; every other value, negative ones included, takes the
        // second.
        return switch (mode) {
            case 0 -> Task.d(source, continuation, executor, token, task);
            default -> Task.b(source, continuation, executor, token, task);
        };
    }
}
