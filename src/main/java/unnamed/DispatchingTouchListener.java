/*
 * Touch listener whose behaviour is picked by kind. Kind 0 arms or disarms a delayed runnable read
 * from the target. Any other kind hands events to a GestureDetector target, but only while the
 * touched view is checked. Each branch casts the target without checking it, so the target's type
 * must match the kind.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DispatchingTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled;
        switch (kind) {
            case 0: {
                androidx.appcompat.widget.h popup = (androidx.appcompat.widget.h) target;
                DelayedRunnable delayedRunnable = popup.r;
                Handler handler = popup.v;
                PopupWindow popupWindow = popup.z;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The runnable is armed only for a press that falls inside the popup window's
                // width and height while the window shows. For example, with a 300-wide window x
                // must be 0 to 299. Returning false leaves every event for normal handling.
                if (action == MotionEvent.ACTION_DOWN && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(delayedRunnable, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(delayedRunnable);
                }
                return false;
            }
            default: {
                Checkable checkable = (Checkable) view;
                boolean checked = checkable.isChecked();
                if (checked) {
                    GestureDetector gestureDetector = (GestureDetector) target;
                    handled = gestureDetector.onTouchEvent(event);
                    return handled;
                }
                handled = false;
                return handled;
            }
        }
    }
}
