/*
 * Builds a device identifier by reading the deviceUniqueId property from a MediaDrm instance and
 * returning its SHA-256 hash as lowercase hex. The instance is released in a finally block, so it
 * is freed even when the property read throws.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Build;

import java.security.MessageDigest;
import java.util.UUID;

public final class MediaDrmIdentifier {
    public static final String _access$mediaDrmId(MediaDrmIdentifier identifier) {
        try {
            // Widevine DRM scheme UUID
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm drm = new MediaDrm(widevineUuid);
            byte[] deviceUniqueId;
            try {
                deviceUniqueId = drm.getPropertyByteArray("deviceUniqueId");
            } finally {
                if (Build.VERSION.SDK_INT >= 28) {
                    drm.release();
                } else {
                    drm.release();
                }
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(deviceUniqueId);
            byte[] hash = digest.digest();
            StringBuilder hex = new StringBuilder();
            // The %02x format keeps leading zeros, so the 32-byte digest always yields 64
            // characters.
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, checked ones included. The generic cast is unchecked, so
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
