/*
 * Binder proxy for SessionService whose constructor only forwards its three arguments to
 * RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteSessionProxy extends RemoteProxyBase implements SessionService {
    public RemoteSessionProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
