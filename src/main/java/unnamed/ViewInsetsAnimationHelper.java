package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Passes back events to a handler through a version-specific callback delegate. Below API 33 no
 * delegate is created and the calls do nothing.
 */
public final class ViewInsetsAnimationHelper {

    public final BackCallbackFactoryBase helper;
    public final BackEventData listener;
    public final View view;

    /**
     * Creates a helper for a view that handles back events itself.
     *
     * @param view the view receiving the back events
     */
    public <T extends View & BackEventData> ViewInsetsAnimationHelper(T view) {
        this((BackEventData) view, view);
    }

    public ViewInsetsAnimationHelper(
            BackEventData inputListener, View outputView) {
        if (Build.VERSION.SDK_INT >= 34) {
            helper = new PredictiveBackCallbackFactory();
        } else if (Build.VERSION.SDK_INT >= 33) {
            helper = new BackCallbackFactoryBase();
        } else {
            helper = null;
        }
        this.listener = inputListener;
        this.view = outputView;
    }

    /**
     * Registers the back callback for the handler on the view.
     */
    public final void setPersistentInsets(boolean isRtl) {
        if (helper != null) {
            helper.apply(listener, view, isRtl);
        }
    }

    /**
     * Removes the callback registered by {@link #setPersistentInsets(boolean)}.
     */
    public final void clearPersistentInsets() {
        if (helper != null) {
            helper.clear(view);
        }
    }
}
