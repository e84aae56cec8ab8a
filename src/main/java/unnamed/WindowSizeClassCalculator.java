/*
 * Converts window bounds from pixels to density-independent units and picks the matching size
 * class from the given set.
 */
package unnamed;

import java.util.Set;

public abstract class WindowSizeClassCalculator {
    public static final WindowSizeClass computeWindowSizeClass(Set<WindowSizeClass> sizeClasses, WindowMetrics windowMetrics) {
        sizeClasses.getClass();
        windowMetrics.getClass();

        // For example, 1080 px wide at density 2.75 gives about 392.7 dp.
        float width = windowMetrics.bounds.toRect().width() / windowMetrics.density;
        float height = windowMetrics.bounds.toRect().height() / windowMetrics.density;

        return WindowSizeClasses.computeWindowSizeClass(sizeClasses, width, height);
    }
}
