/*
 * Hands a context, player, listener and sensitivity flag to a task that is posted to the player's
 * playback looper, so the work runs on that thread after this call returns.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayerImpl;

public abstract class MediaMetricsRegistrar {

    // Runs the registration task on a handler for the player's looper.
    public static void registerMediaMetricsListener(Context context,
                                                    ExoPlayerImpl player,
                                                    boolean includeSensitiveInformation,
                                                    MediaMetricsListener listener) {
        // The clock is cast to SystemClock to reach createHandler, so a player built with another
        // Clock type fails with ClassCastException.
        Clock clock = player.clock;
        Looper looper = player.internalPlayer.playbackLooper;
        ((SystemClock) clock).createHandler(looper, null).post(new TaskRunner(1, context, player, listener, includeSensitiveInformation));
    }
}
