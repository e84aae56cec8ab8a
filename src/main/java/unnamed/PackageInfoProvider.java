/*
 * Holds the PackageManager given at construction for the PackageInfoSource it implements, and
 * declares no methods of its own.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageInfoProvider implements PackageInfoSource {

    public final PackageManager packageManager;

    public PackageInfoProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
