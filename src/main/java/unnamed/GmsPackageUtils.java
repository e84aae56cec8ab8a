/*
 * Looks up packages through the Play services PackageManager wrapper. getClientVersion reads the
 * integer meta-data entry com.google.android.gms.version and returns -1 when the package, its
 * application info or its meta-data is absent; isPackageSide always returns false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public abstract class GmsPackageUtils {

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
            // applicationInfo.metaData to be filled; an unknown package gives null instead of an
            // exception.
            return com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getPackageInfo(packageName, 128);
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    public static int getClientVersion(Context context, String packageName) {
        ApplicationInfo applicationInfo;
        BaseBundle metaData;
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        return (packageInfo == null || (applicationInfo = packageInfo.applicationInfo) == null || (metaData = applicationInfo.metaData) == null) ? -1 : metaData.getInt("com.google.android.gms.version", -1);
    }

    public static boolean isPackageSide() {
        return false;
    }
}
