/*
 * Marks a named feature as available only on devices running Android API level 27 or newer.
 */
package unnamed;

import android.os.Build;

public final class Api27Feature extends ApiFeature {

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 27;
    }

    public Api27Feature(String name, String description) {
        super(name, description);
    }
}
