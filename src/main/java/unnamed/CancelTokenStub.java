/*
 * Binder stub for a cancel token: asInterface turns an IBinder into a CancelToken, and an incoming
 * transaction with code 2 runs cancel().
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelTokenStub extends BaseStub implements CancelToken {
    /**
     * Returns null for a null binder. A binder in the same process yields its local CancelToken
     * directly; otherwise the binder is wrapped in an ICancellationCallback proxy carrying the
     * same descriptor string.
     */
    public static CancelToken asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            return localInterface instanceof CancelToken ? (CancelToken)localInterface : new ICancellationCallback(binder, "com.google.android.gms.common.internal.ICancelToken", 3);
        }
    }

    @Override
    public final boolean onTransactAlt(int code, Parcel in, Parcel out) throws RemoteException {
        // Only code 2 is handled: it ignores both parcels, calls cancel() and reports true; any
        // other code returns false.
        if (code != 2) {
            return false;
        }
        cancel();
        return true;
    }

    public CancelTokenStub() {
        super("com.google.android.gms.common.internal.ICancelToken", 2);
    }
}
