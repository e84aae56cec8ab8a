package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Routes window insets through listeners stored in view tags. dispatchWindowInsets forwards insets
 * to the listener kept under the animation-callback tag. computeWindowInsets asks the platform for
 * the view's system window insets and wraps the result. setWindowInsetsListener wraps a compat
 * listener and installs it on the view unless the compat dispatch tag is already set.
 */
public abstract class WindowInsetsCompatHelper {
    public static void dispatchWindowInsets(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(IdResources.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    public static WindowInsetsCompat computeWindowInsets(View view, WindowInsetsCompat insets, Rect outLocalInsets) {
        WindowInsets unwrapped = insets.toWindowInsets();
        if (unwrapped != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(unwrapped, outLocalInsets), view);
        }
        // Without platform insets, the local insets are cleared and the input is returned
        // unchanged.
        outLocalInsets.setEmpty();
        return insets;
    }

    public static void setWindowInsetsListener(View view, InsetsApplyListener listener) {
        CompatInsetsListener compatInsetsListener;
        if (listener != null) {
           compatInsetsListener = new CompatInsetsListener(view, listener);
        } else {
            compatInsetsListener = null;
        }
        // Below API 30 the wrapper, or null when clearing, is also stored under a tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(IdResources.tag_on_apply_window_listener, compatInsetsListener);
        }
        // When the compat dispatch tag is set, the view's own listener is left untouched.
        if (view.getTag(IdResources.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (compatInsetsListener != null) {
            view.setOnApplyWindowInsetsListener(compatInsetsListener);
        } else {
            // Passing a null listener reinstalls whatever listener is stored under the
            // animation-callback tag, which may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(IdResources.tag_window_insets_animation_callback));
        }
    }
}
