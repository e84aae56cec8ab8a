/*
 * Returns the version Android's SdkExtensions reports for the given extension, passing the
 * identifier through unchanged.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionHelper {
    public static final SdkExtensionHelper INSTANCE = new SdkExtensionHelper();

    public static int extensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
