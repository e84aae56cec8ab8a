/*
 * Converts a dp value to whole pixels using the context's display density.
 */
package unnamed;

import android.content.Context;

public final class DensityUtils {

    public static final int $stable = 0;
    public static final DensityUtils INSTANCE = new DensityUtils();

    public static int dpToPx(Context context, float dp) {
        context.getClass();
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp
        // at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
