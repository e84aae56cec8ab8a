/*
 * Builds a fixed load-control configuration from an optional Context: a 2000 interval, the default
 * policy, enabled set to true, and a bandwidth map keyed by int type.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class LoadControlConfig {
    public final Context appContext;
    public final int intervalMs;
    public final HashMap bandwidthByType;
    public final LoadPolicy policy;
    public final boolean enabled;

    public LoadControlConfig(Context context) {
        // A null context gives a null appContext rather than throwing.
        this.appContext = context == null ? null : context.getApplicationContext();

        this.intervalMs = 2000;
        this.policy = LoadPolicy.DEFAULT;
        this.enabled = true;

        this.bandwidthByType = new HashMap(8);
        this.bandwidthByType.put(0, 1000000L);

        // Keys 2, 3, 4, 5, 7, 9 and 10 all share one value. Keys 1, 6 and 8 have no entry, so
        // lookups for them return null.
        bandwidthByType.put(2, Long.valueOf(-9223372036854775807L));
        bandwidthByType.put(3, Long.valueOf(-9223372036854775807L));
        bandwidthByType.put(4, Long.valueOf(-9223372036854775807L));
        bandwidthByType.put(5, Long.valueOf(-9223372036854775807L));
        bandwidthByType.put(10, Long.valueOf(-9223372036854775807L));
        bandwidthByType.put(9, Long.valueOf(-9223372036854775807L));
        bandwidthByType.put(7, Long.valueOf(-9223372036854775807L));

    }

}
