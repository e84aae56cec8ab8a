/*
 * Copies the touch position, progress and swipe edge of a platform back event into a new
 * BackNavigationEvent, and adds the frame time on API 36 and later.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public abstract class BackEventMapper {

    public static final BackNavigationEvent NavigationEvent(BackEvent event) {
        event.getClass();
        float touchX = event.getTouchX();
        float touchY = event.getTouchY();
        float progress = event.getProgress();
        int swipeEdge = event.getSwipeEdge();
        long frameTimeMillis;
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = event.getFrameTimeMillis();
        } else {
            // Older platforms have no frame time, so 0 fills that slot.
            frameTimeMillis = 0L;
        }
        return new BackNavigationEvent(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }
}
