/*
 * Marks a feature as supported only on devices at API level 29 or above; FeatureCheck keeps the
 * name and coordinate.
 */
package unnamed;

import android.os.Build;

public final class Android10Check extends FeatureCheck {
    public Android10Check(String featureName, String mavenCoordinate) {
        super(featureName, mavenCoordinate);
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
