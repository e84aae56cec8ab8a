package com.torberio.scoop.config;

import android.util.Log;

/**
 * Writes the app's diagnostic lines to logcat under one tag. The title and the message are joined
 * with a space; an error entry also carries the exception's stack trace when one is given.
 */
public class Logging {
    private static final String TAG = "SCOOP";

    public enum LOGTYPE {
        info,
        error
    }

    public static void setLog(LOGTYPE type, String title, String message, Throwable exception) {
        String text = ((title == null ? "" : title) + " " + (message == null ? "" : message)).trim();
        if (type == LOGTYPE.error) {
            Log.e(TAG, text, exception);
        } else {
            Log.i(TAG, text, exception);
        }
    }
}
