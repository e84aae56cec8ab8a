/*
 * Each constructor validates its arguments with Preconditions.checkNotNull, which throws
 * NullPointerException with the given message. The class has no fields, so neither constructor
 * keeps any state.
 */
package unnamed;
import androidx.core.util.Preconditions;

import android.graphics.Point;
import android.view.Display;

public final class DisplayModeHelper {
    public DisplayModeHelper(Display.Mode mode) {
        Preconditions.checkNotNull(mode, "mode == null, can't wrap a null reference");
        new Point(mode.getPhysicalWidth(), mode.getPhysicalHeight());
    }

    public DisplayModeHelper(Display.Mode mode, Point physicalSize) {
        Preconditions.checkNotNull(mode, "mode == null, can't wrap a null reference");
        Preconditions.checkNotNull(physicalSize, "physicalSize == null");
    }
}
