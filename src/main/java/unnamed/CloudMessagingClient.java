/*
 * Supplies the fixed settings that the GmsClient superclass is built with and queried for when
 * reaching the cloud messaging service: the constant 457 passed along with the listeners, the
 * start action, the interface descriptor, the minimum APK version and the feature list.
 * createServiceInterface turns the returned binder into a proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CloudMessagingClient extends GmsClient {
    public CloudMessagingClient(Context context, Looper looper, ClientSettings clientSettings, ProgressListener2 progressListener2, ConnectionFailureListener connectionFailureListener) {
        super(context, looper, 457, clientSettings, progressListener2, connectionFailureListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 261200000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A same-process object is reused only when it is already a TransactProxy; otherwise a new
        // TransactProxy wraps the binder.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        return localInterface instanceof TransactProxy ? (TransactProxy) localInterface : new TransactProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return CloudMessagingFeatures.ALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cloudmessaging.service.START";
    }
}
