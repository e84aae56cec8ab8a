/*
 * An InsetsSource that stores the WindowDensityStrategy it is given; the defaulting constructor
 * picks Api34DensityStrategy on API 34 and later and LegacyDensityStrategy below it. The main
 * constructor also builds a list of eight inset types through c6d.
 */
package unnamed;

import android.os.Build;

public final class WindowInsetsCompatProvider implements InsetsSource {

    public final WindowDensityStrategy densityStrategy;

    public WindowInsetsCompatProvider(WindowDensityStrategy densityStrategy) {
        this.densityStrategy = densityStrategy;

        // The resulting list is not kept
        tq1.arrayListOf(new Integer[]{
            c6d.statusBars(), c6d.navigationBars(), c6d.captionBar(),
            c6d.ime(), c6d.systemGestures(), c6d.mandatorySystemGestures(),
            c6d.tappableElement(), c6d.displayCutout()
        });
    }

    public WindowInsetsCompatProvider() {
        // Mask 1 forces the default strategy, so the null passed here is never used.
        this(null, 1, null);
    }

    public WindowInsetsCompatProvider(WindowDensityStrategy densityStrategy, int mask, eo2 marker) {
        // Bit 0 of mask selects the default strategy for the running API level
        this((mask & 1) != 0
            ? (Build.VERSION.SDK_INT >= 34
                ? (WindowDensityStrategy) Api34DensityStrategy.INSTANCE
                : LegacyDensityStrategy.INSTANCE)
            : densityStrategy);
    }

}
