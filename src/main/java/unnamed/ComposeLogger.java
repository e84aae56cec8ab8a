/*
 * Sends an error message and its throwable to Android's error log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public abstract class ComposeLogger {
    public static final void logError(String message, Throwable throwable) {
        Log.e("ComposeInternal", message, throwable);
    }
}
