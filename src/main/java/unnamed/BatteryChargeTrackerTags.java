/*
 * Builds one WorkManager log tag through Logger.tagWithPrefix, once, when the class loads.
 */
package unnamed;

import androidx.work.Logger;
public abstract class BatteryChargeTrackerTags {
    public static final String TAG;

    static {
        String logTag = Logger.tagWithPrefix("BatteryChrgTracker");
        logTag.getClass();
        TAG = logTag;
    }
}
