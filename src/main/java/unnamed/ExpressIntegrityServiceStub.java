/*
 * Binder stub base for the express integrity service, whose asInterface turns an IBinder into that
 * service interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ExpressIntegrityServiceStub extends InterfaceBinderStub implements ExpressIntegrityService {

    protected ExpressIntegrityServiceStub() {
        super(null);
    }

    public static ExpressIntegrityService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its local object directly with no proxy. Otherwise
        // calls go through a proxy built with the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
        if (queryLocalInterface instanceof ExpressIntegrityService) {
            return (ExpressIntegrityService) queryLocalInterface;
        }
        return new ExpressIntegrityServiceProxy(iBinder, "com.google.android.play.core.integrity.protocol.IExpressIntegrityService", 0);
    }
}
