/*
 * Binder interface for broadcasting invalidations of a string array and for registering or
 * unregistering callbacks; every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import androidx.room.IMultiInstanceInvalidationCallback;

public interface MultiInstanceInvalidationService extends IInterface {
    /**
     * Resolves to androidx.room.IMultiInstanceInvalidationService once each $ becomes a dot.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(String[] strArr, int i) throws RemoteException;

    int registerCallback(IMultiInstanceInvalidationCallback callback, String str) throws RemoteException;

    void unregisterCallback(IMultiInstanceInvalidationCallback callback, int i) throws RemoteException;
}
