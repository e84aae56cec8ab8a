/*
 * Reads the density of the context's current window from WindowManager's window metrics; INSTANCE
 * is a shared stateless instance.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class WindowDensityProvider implements WindowDensityStrategy {
    public static final WindowDensityProvider INSTANCE = new WindowDensityProvider();

    @Override // unnamed.WindowDensityStrategy
    public final float getDensity2(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
