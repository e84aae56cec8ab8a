/*
 * Executor type whose static factory wraps an executor and a consumer in an ExecutorWrapper.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorWrapper2 extends Executor {
    static <T extends Executor> ExecutorWrapper2 from(T t, androidx.media3.common.util.Consumer cueConsumer) {
        return new ExecutorWrapper(t, cueConsumer);
    }
}
