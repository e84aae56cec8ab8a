/*
 * Callback taking an observer and table id; may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface InvalidationListener {
    void onInvalidated(InvalidationObserver observer, int tableId) throws RemoteException;
}
