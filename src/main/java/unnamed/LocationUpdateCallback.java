/*
 * Takes a location result and passes the last location in its list, or null, to the listener. It
 * then calls the client with a listener key built from this callback and "GetCurrentLocation".
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationUpdateCallback extends LocationCallbackBase {
    public final CancellationTaskListener callback;
    public final LocationClient client;

    public LocationUpdateCallback(LocationClient client, CancellationTaskListener callback) {
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        int count = result.a.size();
        Location location = null;
        // An empty result leaves location null. Otherwise count is lowered by one to index the
        // last element, so three entries give index 2.
        if (count != 0) {
            List list = result.a;
            count -= 1;
            location = (Location) list.get(count);
        }
        this.callback.d(location);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException from this call is swallowed, so a failure here cannot undo the
            // delivery above.
            this.client.F(ListenerFactory.createListenerKey(this, "GetCurrentLocation"), false, new CancellationTaskListener());
        } catch (RemoteException ignored) {
        }
    }
}
