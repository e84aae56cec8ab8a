/*
 * Any object implementing this interface exposes an ActivityResultRegistry.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {

    ActivityResultRegistry getActivityResultRegistry();
}
