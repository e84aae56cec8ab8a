package unnamed;

import android.media.metrics.LogSessionId;

public abstract class MediaCodecLogUtil {
    public static void setLogSessionIdToMediaCodecFormat(CodecConfiguration format, PlayerIdentity playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        LogSessionId logSessionId2 = LogSessionId.LOG_SESSION_ID_NONE;
        // The key is set only when the player has a real session id, not the NONE value.
        if (!LogSessionIds.isNone(logSessionId)) {
            format.mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
