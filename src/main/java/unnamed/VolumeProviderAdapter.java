/*
 * Platform VolumeProvider that forwards adjust and set requests to a VolumeProviderCompat; the
 * three int arguments go unchanged to the platform constructor.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final VolumeProviderCompat callback;

    public VolumeProviderAdapter(VolumeProviderCompat provider, int i, int i2, int i3) {
        super(i, i2, i3);
        this.callback = provider;
    }

    @Override
    public final void onAdjustVolume(int i) {
        this.callback.onAdjustVolume(i);
    }

    @Override
    public final void onSetVolumeTo(int i) {
        this.callback.onSetVolumeTo(i);
    }
}
