/*
 * Static wrappers for Android builder calls: setting a JobInfo trace tag, and turning off
 * setUseBoundsForWidth on a StaticLayout builder.
 */
package unnamed;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class PlatformApiHelper {
    public static void applyTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
