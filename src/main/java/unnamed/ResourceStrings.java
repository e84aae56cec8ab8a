/*
 * Looks up string resources by name at runtime, using the package that owns a known Play services
 * string as the namespace for every lookup.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.common.internal.Preconditions;
import android.content.res.Resources;

public class ResourceStrings {
    public final String packageName;
    public final Resources resources;

    public ResourceStrings(Context context) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.resources = resources;
        // Every later lookup searches the package that owns this resource.
        this.packageName = resources.getResourcePackageName(PlayServicesIds.common_google_play_services_unknown_issue);
    }

    public final String getStringByName(String name) {
        Resources resources = this.resources;
        int identifier = resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 for an unknown name, so a missing string yields null instead of
        // an exception.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
}
