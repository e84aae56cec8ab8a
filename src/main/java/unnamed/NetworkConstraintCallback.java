/*
 * Network callback that logs a debug line for each event and forwards a constraint state to the
 * supplied function.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkConstraintCallback extends ConnectivityManager.NetworkCallback {

    public static final Companion Companion = new Companion(null);
    public final Function1 callback;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    /**
     * The ConstructorMarker argument is ignored; only the callback is stored.
     */
    public NetworkConstraintCallback(Function1 function1, ConstructorMarker marker) {
        this.callback = function1;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Logger2.get().debug(ConstraintControllers.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        // Any capability change reports NoOpState.INSTANCE, without inspecting the network or its
        // capabilities.
        this.callback.invoke(NoOpState.INSTANCE);
    }

    @Override
    public final void onLost(Network network) {
        Logger2.get().debug(ConstraintControllers.TAG, "NetworkRequestConstraintController onLost callback");
        // Losing a network reports ConstraintsNotMet built with 7.
        this.callback.invoke(new ConstraintState.ConstraintsNotMet(7));
    }
}
