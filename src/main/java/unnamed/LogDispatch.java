package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * Hands log records to the given executor instead of logging on the calling thread.
 */
public abstract class LogDispatch {

 public LogDispatch() {
    }

    public static final void log(final Level level, final Executor executor, final String message, final Object... args) {
      executor.execute(RunnableWrapper.wrap(new LogTask(level, null, message, args, 7, false)));
    }

    public static final void logThrowable(final Level level, final Executor executor, final Throwable throwable, final String message, final Object... args) {
executor.execute(RunnableWrapper.wrap(new LogTask(level, throwable, message, args, 7, false)));
    }

}
