/*
 * Startup feature that is enabled only on platform API level 28 or newer; its name and value go
 * straight to StartupFeature.
 */
package unnamed;

import android.os.Build;

public final class Api28Implementation extends StartupFeature {
    @Override
    public final boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public Api28Implementation(String featureName, String featureValue) {
        super(featureName, featureValue);
    }
}
