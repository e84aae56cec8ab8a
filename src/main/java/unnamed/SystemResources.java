/*
 * Implements SystemResourceProvider by keeping the RingtoneManager, AssetManager and Configuration
 * it is given in final fields; it declares no methods, so callers read the fields directly.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;

public final class SystemResources implements SystemResourceProvider {
    public final RingtoneManager ringtoneManager;
    public final AssetManager assetManager;
    public final Configuration configuration;

    public SystemResources(RingtoneManager ringtoneManager, AssetManager assetManager, Configuration configuration) {
        this.ringtoneManager = ringtoneManager;
        this.assetManager = assetManager;
        this.configuration = configuration;
    }
}
