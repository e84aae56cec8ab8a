package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE from API 31 on, otherwise no flag
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;

    /**
     * The request code is always 0, and i is not used.
     */
    public static PendingIntent createBroadcast(Context context, int i, Intent intent, int i2) {
        return PendingIntent.getBroadcast(context, 0, intent, i2);
    }
}
