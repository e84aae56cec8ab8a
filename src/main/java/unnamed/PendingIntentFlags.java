package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntentFlags {

    /** {@link PendingIntent#FLAG_MUTABLE} on API 31 and above, otherwise 0. */
    public static final int FLAG_MUTABLE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? PendingIntent.FLAG_MUTABLE : 0;

    /**
     * Flags go through unchanged; OR in FLAG_MUTABLE when a mutable intent is needed.
     */
    public static PendingIntent createActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * The request code is always 0, and requestCode is not used.
     */
    public static PendingIntent createBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }
}
