package unnamed;
import com.google.common.collect.ImmutableList;

import android.media.RouteDiscoveryPreference;

public final class RouteDiscoveryPreferenceInit {
    static {
        // Builds an empty route discovery preference when the class is loaded.
        ImmutableList<String> empty = ImmutableList.of();
        // The built preference is discarded; only its construction runs, once, at class load.
        new RouteDiscoveryPreference.Builder(empty, false).build();
    }
}
