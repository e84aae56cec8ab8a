package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorWrapper2 extends Executor {
    static <T extends Executor> ExecutorWrapper2 from(T t, CueConsumer cueConsumer) {
        return new ExecutorWrapper(t, cueConsumer);
    }
}
