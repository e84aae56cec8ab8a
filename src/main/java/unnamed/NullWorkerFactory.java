/*
 * Worker factory that creates no workers: it requires all three arguments to be non-null, then
 * returns null for any class name. INSTANCE provides a shared instance.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NullWorkerFactory extends WorkerFactoryBase {
    public static final NullWorkerFactory INSTANCE;

    @Override
    public final StoppableWorker createWorker(Context context, String cls, WorkerParameters parameters) {
        context.getClass();
        cls.getClass();
        parameters.getClass();
        return null;
    }

    static {
        NullWorkerFactory instance = new NullWorkerFactory();
        INSTANCE = instance;
    }
}
