package unnamed;

import android.media.VolumeProvider;
import android.os.Build;

/**
 * Holds the volume control type, the maximum and the current volume, and lazily creates the
 * matching framework {@link VolumeProvider}.
 */
public abstract class VolumeProviderCompat {
    /**
     * The volume control uses a fixed volume.
     */
    public static final int VOLUME_CONTROL_FIXED = 0;
    /**
     * The volume control uses relative adjustment.
     */
    public static final int VOLUME_CONTROL_RELATIVE = 1;
    /**
     * The volume control uses absolute value setting.
     */
    public static final int VOLUME_CONTROL_ABSOLUTE = 2;

    public final String controlId;
    public final int volumeControl;
    public final int maxVolume;
    public int currentVolume;
    public VolumeProvider volumeProvider;

    /**
     * Creates a new volume provider without a control id.
     *
     * @param volumeControl The volume control to be used.
     * @param maxVolume The maximum allowed volume.
     * @param currentVolume The initial value of the current volume.
     */
    public VolumeProviderCompat(int volumeControl, int maxVolume, int currentVolume) {
        this(volumeControl, maxVolume, currentVolume, /* controlId= */ null);
    }

    /**
     * Creates a new volume provider.
     *
     * @param volumeControl The volume control to be used.
     * @param maxVolume The maximum allowed volume.
     * @param currentVolume The initial value of the current volume.
     * @param controlId The id of the volume provider, or {@code null}.
     */
    public VolumeProviderCompat(
            int volumeControl, int maxVolume, int currentVolume, String controlId) {
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.controlId = controlId;
    }

    /**
     * Called to adjust the volume; does nothing by default.
     *
     * @param direction The direction to adjust the volume in.
     */
    public void onAdjustVolume(int direction) {}

    /**
     * Called to set the volume; does nothing by default.
     *
     * @param volume The new volume value.
     */
    public void onSetVolumeTo(int volume) {}

    /**
     * Returns the framework volume provider, creating it on first use.
     *
     * @return The volume provider.
     */
    public final VolumeProvider getVolumeProvider() {
        if (volumeProvider == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                volumeProvider = new VolumeProviderApi30(this, volumeControl, maxVolume, currentVolume, controlId);
            } else {
                volumeProvider = new VolumeProviderAdapter(this, volumeControl, maxVolume, currentVolume);
            }
        }
        return volumeProvider;
    }
}
