/*
 * Contract for DRM session handling during playback. Prepare, release and pre-acquire default to
 * no-ops, with pre-acquire returning EMPTY; implementors supply acquisition, player binding and
 * crypto type lookup.
 */
package unnamed;

import android.os.Looper;

public interface DrmSessionController {

    default void prepare() {
    }

    default void release() {
    }

    default SessionReference preacquireSession(EventDispatcher3 eventDispatcher3, TrackFormat format) {
        return SessionReference.EMPTY;
    }

    ViewDetacher acquireSession(EventDispatcher3 eventDispatcher3, TrackFormat format);
    void setPlayer(Looper looper, PlayerHandle player);

    int getCryptoType(TrackFormat format);

    DrmSessionController DRM_UNSUPPORTED = new UnsupportedDrmSessionManager();
}
