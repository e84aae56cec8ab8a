/*
 * Supplies an OptionalValue chosen by kind. Kind 0 looks up the installed application info for
 * com.google.android.gms. Any other kind wraps a ProviderTask around a provider held by the
 * ResourceTintHelper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GmsPackageProvider implements Provider2 {
    public final int kind;
    public final ResourceTintHelper holder;

    public GmsPackageProvider(ResourceTintHelper resourceTintHelper, int i) {
        this.kind = i;
        this.holder = resourceTintHelper;
    }

    @Override
    public final Object get() {
        OptionalValue result;
        int i = this.kind;
        ResourceTintHelper resourceTintHelper = this.holder;
        switch (i) {
            case 0:
                // The helper's searchTintIds field holds a Context here; the cast throws if it
                // holds anything else.
                Context context = (Context) resourceTintHelper.searchTintIds;
                Object obj = com.google.android.gms.internal.measurement.b.j;
                try {
                    result = OptionalValue.of(context.getPackageManager().getApplicationInfo("com.google.android.gms", 0));
                } catch (PackageManager.NameNotFoundException unused) {
                    result = OptionalValue.absent();
                }
                break;
            default:
                result = OptionalValue.of(new ProviderTask((Provider2) resourceTintHelper.controlNormalIds, 10));
                break;
        }
        return result;
    }
}
