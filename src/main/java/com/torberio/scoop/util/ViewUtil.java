/*
 * View and screen helpers: status bar height, layout checks, on-screen bounds, and dp/pixel
 * conversions. Some methods read display metrics from the app context, and the dp/px converters
 * read the system resources instead.
 */
package com.torberio.scoop.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.torberio.scoop.application.AppDelegate;

public class ViewUtil {

    /**
     * Looks up the platform's status_bar_height dimension; if that identifier is missing the
     * result is 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Resources.getSystem().
                getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Above KitKat this asks the view directly; otherwise a nonzero width and height stand in for
     * "laid out".
     */
    public static boolean isViewLaidOut(View view) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            return view.isLaidOut();
        else
            return view.getWidth() > 0 && view.getHeight() > 0;
    }

    public static Rect getBoundsForView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates; right and bottom come from adding the current width and height to
        // the top-left corner.
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }


    public static int calculateNumberOfGridColumn(int widthInDp) {
        DisplayMetrics metrics = AppDelegate.getContext().getResources().getDisplayMetrics();
        // The division is in float and then truncated; for example, 1080 px at density 3 is 360
        // dp, and 360 / 120 gives 3 columns.
        return (int) (metrics.widthPixels / metrics.density / widthInDp);
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = AppDelegate.getContext().getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    /**
     * Converts density independent pixels (dp) to actual pixels.
     *
     * @param dp density independent pixels to convert
     * @return pixel-presentation of the given density independent pixels
     */
    public static int dpToPx(int dp) {
        float densityMultiplier = Resources.getSystem().getDisplayMetrics().density;
        // The result is truncated: 10 dp at density 1.5 is 15 px.
        return (int) (dp * densityMultiplier);
    }

    /**
     * Converts pixels to density independent pixels (dp).
     *
     * @param px pixels to convert
     * @return dp-presentation of the given pixels
     */
    public static int pxToDp(int px) {
        float densityMultiplier = Resources.getSystem().getDisplayMetrics().density;
        // The result is truncated: 25 px at density 1.5 is 16.67, returned as 16.
        return (int) (px / densityMultiplier);
    }

}
