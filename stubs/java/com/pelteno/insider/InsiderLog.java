// Stand-in for the engagement SDK's logger: writes the event name and payload to logcat.
package com.pelteno.insider;

import android.util.Log;

import org.json.JSONObject;

final class InsiderLog {
    private static final String TAG = "Insider";

    static void log(LogEvent event, int priority) {
        Log.println(priority, TAG, event.name());
    }

    static void logWithPayload(LogEvent event, int priority, String payload) {
        Log.println(priority, TAG, event.name() + ": " + payload);
    }

    static void logJsonPayload(LogEvent event, int priority, JSONObject payload) {
        logWithPayload(event, priority, String.valueOf(payload));
    }
}
