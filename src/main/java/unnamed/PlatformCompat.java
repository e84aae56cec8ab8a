/*
 * Static wrappers that each forward to one Android framework call from newer API levels, with
 * fixed flags or ids filled in where the call needs them.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioTrack;
import android.view.accessibility.AccessibilityManager;

import androidx.media.MediaBrowserServiceCompat;

import java.util.concurrent.ExecutorService;

public abstract class PlatformCompat {
    public static void noOp() {}

    public static boolean bindServiceWithFlags(Context context, Intent intent, ExecutorService executor, ServiceConnection serviceConnection) {
        // BIND_AUTO_CREATE creates the service if it is not running; connection callbacks are
        // delivered on the given executor.
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, serviceConnection);
    }

    /**
     * Asks for the user's preferred timeout for content that has both text and controls, then
     * narrows the long result to int.
     */
    public static int recommendedTimeout(AccessibilityManager manager) {
        // 10000 ms is the default.
        long millis = manager.getRecommendedTimeoutMillis(10000, AccessibilityManager.FLAG_CONTENT_TEXT | AccessibilityManager.FLAG_CONTENT_CONTROLS);
        return (int)millis;
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void enableOffloadedPlayback(AudioTrack.Builder builder, boolean enabled) {
        builder.setOffloadedPlayback(enabled);
    }

    /**
     * The media-playback type passed here has to be among the service types declared in the
     * manifest, or startForeground throws.
     */
    public static void startForegroundCompat(MediaBrowserServiceCompat service, Notification notification) {
        // Notification id 1.
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
