/*
 * Binder stub base for a billing-override service, whose asInterface turns an IBinder into that
 * service interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BillingOverrideStub extends BaseStub implements BillingOverrideService {
    public static BillingOverrideService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
            // A binder living in this process returns its local object directly; otherwise
            // BaseProxy wraps the remote binder under the same descriptor.
            if (iInterface instanceof BillingOverrideService) {
                return (BillingOverrideService)iInterface;
            } else {
                return new BaseProxy(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 4);
            }
        }
    }

    protected BillingOverrideStub() {
        super(null, 0);
    }
}
