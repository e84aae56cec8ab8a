/*
 * Binder proxy that delivers a callback payload by writing it into a newly obtained parcel and
 * sending that parcel to the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackProxy extends RemoteProxyBase implements IRemoteCallback {
    @Override
    public final void sendCallback(CallbackPayload payload) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeParcelable(parcel, payload);
        sendParcel(parcel);
    }

    public RemoteCallbackProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
