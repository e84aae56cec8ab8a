/*
 * Six-argument function that checks each argument is non-null and then returns the captured
 * Scheduler array as a list. The argument values themselves are not used.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

public final class WorkerFactoryLambda implements Function6 {
    public final Scheduler[] workerFactories;

    public WorkerFactoryLambda(Scheduler[] factories) {
        this.workerFactories = factories;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Each cast throws ClassCastException if an argument has another type.
        Context context = (Context) obj;
        Configuration configuration = (Configuration) obj2;
        TaskExecutor taskExecutor = (TaskExecutor) obj3;
        WorkDatabase database = (WorkDatabase) obj4;
        Trackers tracker = (Trackers) obj5;
        Processor processor = (Processor) obj6;
        // getClass on a null argument throws NullPointerException before the list is built.
        context.getClass();
        configuration.getClass();
        taskExecutor.getClass();
        database.getClass();
        tracker.getClass();
        processor.getClass();
        // The same captured array is converted again on every call.
        return ArrayExtensionsKt.toList(this.workerFactories);
    }
}
