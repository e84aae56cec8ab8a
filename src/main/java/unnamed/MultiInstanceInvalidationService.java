package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    /**
     * Resolves to "androidx.room.IMultiInstanceInvalidationService"; both Binder ends must use
     * this exact token.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(String[] strArr, int i) throws RemoteException;

    int registerCallback(MultiInstanceInvalidationCallback callback, String str) throws RemoteException;

    void unregisterCallback(MultiInstanceInvalidationCallback callback, int i) throws RemoteException;
}
