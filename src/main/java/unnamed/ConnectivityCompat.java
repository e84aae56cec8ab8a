/*
 * Registers a callback for the system default network by delegating straight to the given
 * ConnectivityManager, with no version check.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class ConnectivityCompat {
    public static final void registerDefaultNetworkCallbackCompat(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
