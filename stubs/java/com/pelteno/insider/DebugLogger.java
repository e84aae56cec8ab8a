// Stand-in for the engagement SDK's debug logger: logs only when debug mode is on.
package com.pelteno.insider;

import android.util.Log;

import org.json.JSONObject;

final class DebugLogger {
    static void logPayload(String area, String message, JSONObject payload, String tag) {
        if (BaseDetector.debugMode) {
            Log.d(tag, area + ": " + message + " " + payload);
        }
    }
}
