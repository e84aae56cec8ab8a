/*
 * Runs the same flow through WorkManager. scheduleWork enqueues one unique request that waits 12
 * seconds and needs a connected network. doWork reads the stored session JSON, removes it from
 * preferences and sends it with sendBlocking on the worker thread. Every return in doWork reports
 * success, so no retry is requested.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SessionPayloadWorker extends Worker {

    private static final Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

    /**
     * Built once in the static initializer and reused for every enqueue. The 12 second delay
     * counts from each enqueue.
     */
    private static final OneTimeWorkRequest workRequest =
            new OneTimeWorkRequest.Builder(SessionPayloadWorker.class)
                    .setInitialDelay(12, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .build();

    public SessionPayloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void scheduleWork(Context context) {
        // With a null context, nothing is scheduled and nothing is logged.
        if (context == null) return;

        try {
            // KEEP ignores this enqueue while unique work with the same name is still pending or
            // running, so only one send is queued at a time.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                            "__session_payload_worker",
                            ExistingWorkPolicy.KEEP,
                            workRequest
                    );
            InsiderLog.log(LogEvent.sessionPayloadWorkerScheduled, Log.INFO);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    @Override
    public Result doWork() {
        InsiderLog.log(LogEvent.sessionPayloadWorkerStarted, Log.INFO);

        SharedPreferences preferences = PreferencesProvider.getInstance()
                .getPreferences(getApplicationContext(), PreferenceFile.INSIDER.getValue());
        // The debug flag is set before the stored data is read or logged.
        BaseDetector.debugMode = preferences.getBoolean(PreferenceKey.DEBUG_MODE.getValue(), false);

        String storedKey = PreferenceKey.STORED_LATEST_SESSION_DATA.getValue();
        final String rawStored = preferences.getString(storedKey, null);
        // With nothing stored and the SDK frozen, the work ends without touching preferences. If
        // the frozen check throws, the error is reported and the run continues.
        if (rawStored == null || rawStored.isEmpty()) {
            try {
                if (Insider.Instance.isSdkFrozen()) {
                    InsiderLog.logWithPayload(LogEvent.sessionPayloadWorkerStopped, Log.INFO, "SDK is disabled and no stored data");
                    return Result.success();
                }
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        }
        // Removed before parsing, so a malformed or failing payload is not seen again on a later
        // run.
        preferences.edit().remove(storedKey).commit();

        JSONObject storedSession = null;
        if (rawStored != null && !rawStored.isEmpty()) {
            try {
                storedSession = new JSONObject(rawStored);
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        }

        if (storedSession != null && storedSession.length() > 0) {
            InsiderLog.log(LogEvent.sessionPayloadWorkerSendingData, Log.INFO);
            InsiderLog.logJsonPayload(LogEvent.sessionStopRequest, Log.INFO, storedSession);

            SessionSender sessionSender = new SessionSender(getApplicationContext());
            // Blocks this worker thread until the send ends, and the outcome is not checked.
            sessionSender.sendBlocking(storedSession);
            InsiderLog.log(LogEvent.sessionPayloadWorkerStopped, Log.INFO);
            return Result.success();
        }

        // Reached when nothing was stored, the JSON failed to parse or the object was empty.
        InsiderLog.log(LogEvent.sessionPayloadWorkerNothingToSend, Log.INFO);
        InsiderLog.log(LogEvent.sessionPayloadWorkerStopped, Log.INFO);
        return Result.success();
    }

    // Calling this loads the class and runs its static initializer.
    public static void ensureInitialized() {}
}
