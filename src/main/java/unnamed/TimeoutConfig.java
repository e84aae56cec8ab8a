/*
 * Timeout and executor settings whose methods each return a TimeoutConfig, so calls can be
 * chained.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TimeoutConfig {
    TimeoutConfig withConnectTimeout(long timeout);

    TimeoutConfig withExecutor(Executor executor);

    TimeoutConfig withReadTimeout(long timeout);
}
