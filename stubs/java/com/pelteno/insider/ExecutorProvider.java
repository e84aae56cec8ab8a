// Stand-in for the engagement SDK's executor holder: one shared scheduled pool.
package com.pelteno.insider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ExecutorProvider {
    static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private final Executor executor = Executors.newScheduledThreadPool(2);

    Executor getExecutor() {
        return executor;
    }
}
