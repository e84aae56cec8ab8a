/*
 * A shared strategy that returns the display density from the context's resources, where 1.0 means
 * 160 dpi.
 */
package unnamed;

import android.content.Context;

public final class DisplayDensityProvider implements WindowDensityStrategy {
    public static final DisplayDensityProvider INSTANCE = new DisplayDensityProvider();

    @Override
    public final float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
