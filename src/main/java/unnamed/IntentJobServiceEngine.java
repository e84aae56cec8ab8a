/*
 * Job scheduler engine for a JobIntentService. Starting a job keeps its parameters and launches
 * one background task on the AsyncTask thread pool, and stopping it cancels that task and clears
 * the parameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class IntentJobServiceEngine extends JobServiceEngine {
    public final JobIntentService service;
    public JobParameters pendingParams = null;
    public final Object lock = new Object();

    public IntentJobServiceEngine(JobIntentService jobIntentService) {
        super(jobIntentService);
        this.service = jobIntentService;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        this.pendingParams = jobParameters;
        JobIntentService jobIntentService = this.service;
        // A new task is created and run only while the service's b field is null, so a second
        // start launches nothing extra; returning true reports the job as still running.
        if (jobIntentService.b == null) {
            CommandProcessorTask processor = new CommandProcessorTask(jobIntentService, 1);
            jobIntentService.b = processor;
            processor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        AsyncTask processor = this.service.b;
        if (processor != null) {
            // cancel(false) does not interrupt a running task; returning true asks the scheduler
            // to reschedule the job.
            processor.cancel(false);
        }
        synchronized (this.lock) {
            this.pendingParams = null;
        }
        return true;
    }
}
