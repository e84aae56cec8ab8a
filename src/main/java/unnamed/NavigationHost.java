/*
 * Host contract giving access to the Activity, screen lookup by class and name, result-callback
 * registration and request-coded activity starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface NavigationHost {
    Activity getActivity();

    HostComponent findScreen(Class screenClass, String name);

    void registerResultCallback(String key, HostComponent component);

    void startActivityForResult(Intent intent, int requestCode);
}
