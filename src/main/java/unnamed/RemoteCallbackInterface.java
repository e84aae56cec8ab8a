/*
 * Binder interface with a single onFinished call, which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackInterface extends IInterface {

    void onFinished() throws RemoteException;

}
