/*
 * Static access point that returns the shared DefaultExecutor.INSTANCE executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorProvider {

    public static Executor getExecutor() {
        return DefaultExecutor.INSTANCE;
    }
}
