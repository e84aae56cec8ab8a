/*
 * Static helpers that read typed Parcelable extras from an Intent or Bundle under fixed string
 * keys, plus a zero-valued ApplicationInfoFlags for PackageManager queries. Each getter passes the
 * expected class so the platform's type-checked lookup is used, and it returns the value as Object
 * for the caller to cast.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.domain.model.smartpin.SmartPinSession;
import com.torberio.scoop.presentation.reader.core.model.NavigationItem;

public abstract class IntentBundleExtras {
    /**
     * Wraps 0, so no optional info flags are requested.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static Object getSubMenuExtra(Intent intent) {
        return intent.getParcelableExtra("subMenu", ProfileSubMenu.class);
    }

    public static Object getSmartPinSessionExtra(Bundle bundle) {
        return bundle.getParcelable("smartPinSession", SmartPinSession.class);
    }

    /**
     * Returns null when the key is absent; elements come back untyped and callers cast them.
     */
    public static Object[] getNavigationItemsExtra(Bundle bundle) {
        return bundle.getParcelableArray("args_navigation_item", NavigationItem.class);
    }

    public static Object getInitialLocationExtra(Bundle bundle) {
        return bundle.getParcelable("location_info", InitialLocationModel.class);
    }
}
