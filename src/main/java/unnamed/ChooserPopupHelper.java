/*
 * Forwards touch drags on a frame layout to the popup of an ActivityChooserView. getPopup exposes
 * the view's list popup window, and showPopup and dismissPopup delegate to the view's members and
 * always report the gesture as handled.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserPopupHelper extends PopupForwardingTouchListener {
    public final ActivityChooserView chooserView;

    public ChooserPopupHelper(ActivityChooserView activityChooserView, FrameLayout frameLayout) {
        super(frameLayout);
        this.chooserView = activityChooserView;
    }

    @Override
    public final ShowableListMenu getPopup() {
        return this.chooserView.getListPopupWindow();
    }

    @Override
    public final boolean showPopup() {
        ActivityChooserView activityChooserView = this.chooserView;
        // Every path returns true, so the touch is claimed whether or not c(p) runs; when b() is
        // true or q is false nothing is changed.
        if (!activityChooserView.b()) {
            if (!activityChooserView.q) {
                return true;
            }
            // o is cleared before c(p) is called.
            activityChooserView.o = false;
            activityChooserView.c(activityChooserView.p);
        }
        return true;
    }

    @Override
    public final boolean dismissPopup() {
        this.chooserView.a();
        return true;
    }
}
