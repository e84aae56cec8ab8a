/*
 * Binder proxy for ProxiedService that hands the binder, descriptor and code to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxyBase implements ProxiedService {
    public ServiceProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
