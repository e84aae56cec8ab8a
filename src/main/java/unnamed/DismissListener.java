/*
 * Forwards a popup window's dismiss event to the controller that owns the popup, so the controller
 * can react when the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;

    public DismissListener(PopupController popupController) {
        this.owner = popupController;
    }

    @Override
    public final void onDismiss() {
        this.owner.onPopupDismissed();
    }
}
