/*
 * Passes a platform MediaController.TransportControls to its superclass constructor and adds no
 * members of its own.
 */
package unnamed;

import android.media.session.MediaController;

public class MediaTransportControls extends android.support.v4.media.session.n {
    public MediaTransportControls(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
