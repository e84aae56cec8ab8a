/*
 * Computes an activity's window bounds from the default display and adds the navigation bar back
 * when the display rect leaves it out.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;

public final class VisibleRectProvider implements WindowBoundsProvider {
    public static final VisibleRectProvider INSTANCE = new VisibleRectProvider();

    @Override // unnamed.WindowBoundsProvider
    public final Rect getWindowBounds(Activity activity) {
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        // In multi-window mode the display rect is returned unchanged.
        if (activity.isInMultiWindowMode()) {
            return rect;
        }
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int navigationBarHeight = WindowBoundsHelper._access$getNavigationBarHeight(activity);
        // Example: a rect bottom of 2280, a bar of 120 and a real height of 2400 give a bottom of
        // 2400. The bottom edge is tried first, at most one edge is extended, and neither changes
        // if the sum misses the real size.
        if (rect.bottom + navigationBarHeight == point.y) {
            rect.bottom += navigationBarHeight;
        } else if (rect.right + navigationBarHeight == point.x) {
            rect.right += navigationBarHeight;
        }
        return rect;
    }
}
