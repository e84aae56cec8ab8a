package unnamed;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public interface MediaSourceConstants {
    @Deprecated MediaPeriodId EMPTY_MEDIA_PERIOD_ID = new MediaPeriodId(new Object());
}
