/*
 * Copies the player's media-metrics log session id into a codec configuration's MediaFormat under
 * "log-session-id". LOG_SESSION_ID_NONE is skipped, so an unset session adds no key.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecLogUtil {
    public static void setLogSessionIdToMediaCodecFormat(MediaCodecAdapter.Configuration format, PlayerId playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            format.mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
