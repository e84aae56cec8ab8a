/*
 * Binder client on GmsClient that overrides the service descriptor, start action, minimum version
 * and feature list, and turns a service binder into a PhenotypeServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends GmsClient {

    public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings,
                           ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 51, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // No binder means no interface; null is returned rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // In the same process the binder hands back its local object; if that is already a proxy
        // it is reused, otherwise a new proxy is wrapped around the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (queryLocalInterface instanceof PhenotypeServiceProxy) {
            return (PhenotypeServiceProxy) queryLocalInterface;
        }
        return new PhenotypeServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 5);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return PhenotypeConstants.features;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the string passed to queryLocalInterface and to the proxy, or the local
        // lookup above never matches.
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }
}
