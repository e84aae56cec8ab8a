/*
 * One scroll-change listener class serves two targets, chosen by type: type 0 forwards to a
 * ScrollTracker, and any other type forwards to ToolTipPopup's static handler.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.facebook.login.widget.ToolTipPopup;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final Object target;

    public ScrollChangedListener(Object o, int i) {
        this.type = i;
        this.target = o;
    }

    @Override
    public final void onScrollChanged() {
        switch (type) {
            case 0:
                // The cast throws ClassCastException if target does not match the type given to
                // the constructor.
                ScrollTracker tracker = (ScrollTracker) this.target;
                tracker.handleScrollChange();
                break;
            default:
                ToolTipPopup.c((ToolTipPopup) this.target);
                break;
        }
    }
}
