/*
 * Passes elevation values to a view's background when that background is an ElevationDrawable, and
 * picks an elevation delegate by a mode number. The parent-elevation path reads the value from
 * KeyboardUtil.getParentAbsoluteElevation. It stores the value and calls updateElevation only when
 * the drawable has an enabled shadow and the value has changed. Backgrounds of any other type are
 * ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ElevationHelper {

    /**
     * Mode 1 yields ElevationDelegateBase. Mode 0 and every other value yield
     * ElevationDelegateImpl.
     */
    public static ElevationDelegate createDelegate(int i) {
        if (i != 0) {
            if (i != 1) {
                return new ElevationDelegateImpl();
            }
            return new ElevationDelegateBase();
        }
        return new ElevationDelegateImpl();
    }

    public static void setParentAbsoluteElevation(View view) {
        final Drawable background = view.getBackground();
        if (background instanceof ElevationDrawable) {
            setParentAbsoluteElevation(view, (ElevationDrawable) background);
        }
    }

    public static void setParentAbsoluteElevation(View view, ElevationDrawable drawable) {
        ElevationShadow shadow = drawable.drawableState.elevationShadow;
        // A missing or disabled shadow skips the whole update, so the parent elevation is not even
        // read.
        if (shadow == null || !shadow.enabled) return;

        float elevation = KeyboardUtil.getParentAbsoluteElevation(view);
        ElevationDrawable.DrawableState state = drawable.drawableState;
        // Calling again with an unchanged hierarchy finds an equal value and does no redraw work.
        if (state.parentAbsoluteElevation != elevation) {
            state.parentAbsoluteElevation = elevation;
            drawable.updateElevation();
        }
    }

    public static void setElevation(View view, float elevation) {
        final Drawable background = view.getBackground();
        if (background instanceof ElevationDrawable) {
            ((ElevationDrawable) background).setElevation(elevation);
        }
    }
}
