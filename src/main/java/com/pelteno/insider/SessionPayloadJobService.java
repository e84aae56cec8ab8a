/*
 * Sends a stored session payload from a JobScheduler job. scheduleJob builds a one-shot job
 * through buildJobInfo and hands it to the system. When the job starts, onStartJob moves the work
 * to a new thread, where sendStoredSession reads and removes the stored JSON and passes it to
 * SessionSender. The job is finished by JobFinishCallback once the sender reports back, or
 * directly when there is nothing to send or something throws.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

public class SessionPayloadJobService extends JobService {

    private static JobInfo.Builder buildJobInfo(Context applicationContext, long seconds) {
        try {
            // The job ID is random in 1000000 to 9999999, so repeated schedules rarely reuse an ID
            // and replace a pending job.
            int rand = new Random().nextInt(9000000) + 1000000;
            ComponentName serviceComponent = new ComponentName(applicationContext, SessionPayloadJobService.class);
            // For seconds = 10, the job waits at least 10000 ms and runs by 15000 ms at the
            // latest, even if no network is available by then.
            JobInfo.Builder builder = new JobInfo.Builder(rand, serviceComponent)
                    .setMinimumLatency(seconds * 1000L)
                    .setOverrideDeadline((seconds + 5) * 1000L)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            builder.setRequiresBatteryNotLow(false);

            return builder;
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        // A null result makes scheduleJob skip scheduling.
        return null;
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        try {
            // The work leaves the main thread, which is where onStartJob is called.
            Thread backgroundThread = new Thread(() -> sendStoredSession(params));
            backgroundThread.start();
        } catch (Exception e) {
            // If the thread cannot start, the job is closed at once.
            finishJob(params);
            Insider.Instance.putException(e);
        }
        return true; // The work continues on the background thread.
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a stopped job. The background thread
        // is not interrupted.
        return false;
    }

    public static void finishJobForService(SessionPayloadJobService service, JobParameters params) {
        service.finishJob(params);
    }

    private void finishJob(JobParameters params) {
        try {
            // Passing false means the job is not rescheduled after it finishes.
            jobFinished(params, false);
            InsiderLog.log(LogEvent.sessionPayloadServiceIsStopped, Log.INFO);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void sendStoredSessionForService(SessionPayloadJobService service, JobParameters params) {
        service.sendStoredSession(params);
    }

    private void sendStoredSession(final JobParameters params) {
        try {
            SharedPreferences preferences = PreferencesProvider.getInstance()
                    .getPreferences(getApplicationContext(), PreferenceFile.INSIDER.getValue());
            // The debug flag is read before any log call, so this run follows the stored setting.
            BaseDetector.debugMode = preferences.getBoolean(PreferenceKey.DEBUG_MODE.getValue(), false);

            String storedKey = PreferenceKey.STORED_LATEST_SESSION_DATA.getValue();
            final String rawStored = preferences.getString(storedKey, null);
            // With nothing stored, the run ends early only when the SDK is frozen; otherwise it
            // continues and ends in the not-found branch.
            if (rawStored == null || rawStored.isEmpty()) {
                if (Insider.Instance.isSdkFrozen()) {
                    InsiderLog.logWithPayload(LogEvent.sessionPayloadServiceIsStopped, Log.INFO, "SDK is disabled and no stored data");
                    finishJob(params);
                    return;
                }
            }
            // commit writes the removal before the send starts, so the payload is used only once,
            // even if parsing or sending fails.
            preferences.edit().remove(storedKey).commit();

            JSONObject storedSession = null;
            if (rawStored != null && !rawStored.isEmpty()) {
                try {
                    // Unparseable data is reported and then treated like missing data.
                    storedSession = new JSONObject(rawStored);
                } catch (Exception e) {
                    Insider.Instance.putException(e);
                }
            }

            // An empty object {} counts as nothing to send.
            if (storedSession != null && storedSession.length() > 0) {
                InsiderLog.log(LogEvent.sessionPayloadServiceIsRunning, Log.INFO);
                InsiderLog.logJsonPayload(LogEvent.sessionStopRequest, Log.INFO, storedSession);
                SessionSender sender = new SessionSender(getApplicationContext());
                // The job stays open here until the sender calls onFinish, onError or onCancel.
                sender.send(storedSession, new JobFinishCallback(SessionPayloadJobService.this, params));
            } else {
                InsiderLog.log(LogEvent.sessionPayloadServiceIsRunningButNotFoundStoredData, Log.INFO);
                finishJob(params);
            }
        } catch (Exception e) {
            // Any failure still finishes the job, so it does not stay open.
            finishJob(params);
            Insider.Instance.putException(e);
        }
    }

    public static void scheduleJob(Context context, long seconds) {
        try {
            final JobInfo.Builder builder = buildJobInfo(context, seconds);
            if (builder != null) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
