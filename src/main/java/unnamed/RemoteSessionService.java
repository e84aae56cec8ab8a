/*
 * Declares a binder interface for a remote session. It offers index, extras, session token,
 * activity and player version queries, plus callback registration.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSessionService extends IInterface {
   int getIndex() throws RemoteException;

   Bundle getExtras() throws RemoteException;

   sp8 getSessionToken() throws RemoteException;

   boolean isActive() throws RemoteException;

   int getPlayerVersion() throws RemoteException;

   void registerCallback(a45 callback) throws RemoteException;

   /**
    * Unlike the other methods, this one declares no RemoteException.
    */
   void unregisterCallback(a45 callback);
}
