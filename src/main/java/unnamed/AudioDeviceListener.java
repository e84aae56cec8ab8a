/*
 * Reacts to audio devices being added or removed by asking the owning task to refresh. On removal,
 * it first clears the owner's routed device if that device is among those removed, so refresh
 * never sees a stale route.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceListener extends AudioDeviceCallback {

    public final SignalTask owner;

    public AudioDeviceListener(SignalTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] p1) {
        this.owner.refresh();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] p1) {

        if (ArrayHelpers.contains(p1, this.owner.routedDevice)) {
            this.owner.routedDevice = null;
        }

        this.owner.refresh();
    }
}
