/*
 * Forwards a playback speed to the media transport controls, rejecting zero.
 */
package unnamed;

import android.media.session.MediaController;

public final class MediaSpeedControls extends x07 {
    public MediaSpeedControls(MediaController.TransportControls controls) {
        super(controls);
    }

    @Override
    public final void b(float f) {
        // Zero goes to fec.B and is never forwarded; negative values pass through.
        if(f == 0.0f) {
            fec.B("speed must not be zero");
            return;
        }
        this.a.setPlaybackSpeed(f);
    }
}
