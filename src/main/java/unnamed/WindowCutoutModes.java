/*
 * Helpers that set a window's display-cutout layout mode to a given value or back to the default;
 * they change only the params passed in, which take effect once applied to a window.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowCutoutModes {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

    public static void resetLayoutInDisplayCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }
}
