/*
 * Turns a drag that leaves the host view into a popup, then forwards the rest of that gesture to
 * the popup's content. onTouch runs in two modes chosen by handlingTouch. Before forwarding, it
 * arms press runnables on down, cancels them on up or cancel, and opens the popup once a move
 * passes the slop. While forwarding, it translates each event into the content view's coordinates.
 * Subclasses supply the popup through getPopup and may override showPopup and dismissPopup, whose
 * results decide whether forwarding starts and whether it continues.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View hostView;
    /**
     * Created on the first ACTION_DOWN and reused for later gestures, as longPressRunnable is too.
     */
    public PressRunnable tapRunnable;
    public final float touchSlop;
    public final int tapTimeout;
    public PressRunnable longPressRunnable;
    public final int longPressTimeout;
    public final int[] locationBuffer;
    public boolean handlingTouch;
    public int activePointerId;

    public PopupForwardingTouchListener(View hostView) {
        this.hostView = hostView;
        // Registering as an attach listener lets onViewDetachedFromWindow reset the touch state
        // when the view leaves its window.
        hostView.setLongClickable(true);
        hostView.addOnAttachStateChangeListener(this);
        Context context = hostView.getContext();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midway between the tap timeout and the system long-press timeout. With 100 and 500 ms
        // this gives 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
        locationBuffer = new int[2];
    }

    public final void cancelPendingCallbacks() {
        PressRunnable localRunnable = longPressRunnable;
        View view = hostView;
        if (localRunnable != null) {
            view.removeCallbacks(localRunnable);
        }

        localRunnable = tapRunnable;
        if (localRunnable != null) {
            view.removeCallbacks(localRunnable);
        }
    }

    public abstract Popup getPopup();

    /**
     * Opens the popup if one exists and is not already showing. It returns true in every case
     * here, so a move past the slop starts forwarding unless a subclass overrides this.
     */
    public boolean showPopup() {
        Popup popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /**
     * Closes the popup if it is showing and returns true. onTouch negates this result, so true
     * ends forwarding.
     */
    public boolean dismissPopup() {
        Popup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasHandlingTouch = handlingTouch;
        View hostView = this.hostView;
        boolean handled;

        if (wasHandlingTouch) {
            boolean handledByPopup = false;
            Popup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupContentView contentView = popup.getContentView();
                if (contentView != null && contentView.isShown()) {
                    MotionEvent translatedEvent = MotionEvent.obtainNoHistory(motionEvent);

                    // Translate the event into the content view's coordinates.
                    hostView.getLocationOnScreen(locationBuffer);
                    // Adding the host's screen position and then subtracting the content's moves
                    // the point between the two views' coordinates. With the host at (100,200) and
                    // the content at (80,260), a touch at (10,10) becomes (30,-50).
                    translatedEvent.offsetLocation(locationBuffer[0], locationBuffer[1]);
                    contentView.getLocationOnScreen(locationBuffer);
                    translatedEvent.offsetLocation(-locationBuffer[0], -locationBuffer[1]);

                    boolean dispatched = contentView.dispatchTouch(translatedEvent, activePointerId);
                    // The copy came from obtainNoHistory, so it is recycled here after dispatch.
                    // The original event still belongs to the caller.
                    translatedEvent.recycle();

                    // Keep consuming events until we receive an ACTION_UP or
                    // ACTION_CANCEL from the starting view.
                    int action = motionEvent.getActionMasked();
                    handledByPopup = dispatched && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                }
            }

            // When the popup stops taking events, dismissPopup runs and its true result makes
            // handled false, which ends forwarding after this event.
            handled = handledByPopup || !dismissPopup();
        } else {
            boolean cancelEventAndContinueTouch = false;

            // Not forwarding events to the popup yet, watch for a drag that should start it.
            if (hostView.isEnabled()) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Cache the pointer id, as it may change by the time the
                        // delayed runnables execute.
                        activePointerId = motionEvent.getPointerId(0);

                        PressRunnable currentRunnable = tapRunnable;
                        if (currentRunnable == null) {
                            currentRunnable = new PressRunnable(this, 0);
                            tapRunnable = currentRunnable;
                        }

                        // Both runnables are posted on every down. An up, a cancel or a drag past
                        // the slop removes both before they run.
                        hostView.postDelayed(currentRunnable, (long) tapTimeout);

                        PressRunnable currentLongPress = longPressRunnable;
                        if (currentLongPress == null) {
                            currentLongPress = new PressRunnable(this, 1);
                            longPressRunnable = currentLongPress;
                        }

                        hostView.postDelayed(currentLongPress, (long) longPressTimeout);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Up or cancel, abort any pending runnables.
                        cancelPendingCallbacks();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        int pointerIndex = motionEvent.findPointerIndex(activePointerId);
                        if (pointerIndex >= 0) {
                            float x = motionEvent.getX(pointerIndex);
                            float y = motionEvent.getY(pointerIndex);
                            float slop = touchSlop;
                            // The slop widens the bounds on every side. For a 200-wide view with
                            // an 8 px slop, x from -8 up to but not including 208 counts as
                            // inside.
                            boolean isInside = (x >= -slop && y >= -slop) && (x < (float) (hostView.getRight() - hostView.getLeft()) + slop && y < (float) (hostView.getBottom() - hostView.getTop()) + slop);
                            if (!isInside) {
                                cancelPendingCallbacks();
                                // Stops ancestors from intercepting the rest of this gesture,
                                // which the popup now receives.
                                hostView.getParent().requestDisallowInterceptTouchEvent(true);
                                if (showPopup()) {
                                    cancelEventAndContinueTouch = true;
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            if (cancelEventAndContinueTouch) {
                long now = SystemClock.uptimeMillis();
                // A synthetic cancel at (0,0) makes the host end its own handling of a gesture it
                // will no longer see.
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                hostView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }

            handled = cancelEventAndContinueTouch;
        }

        handlingTouch = handled;
        // Also true when forwarding has just ended, so the final up or cancel is consumed rather
        // than passed on.
        return handled || wasHandlingTouch;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Clears the forwarding state so a gesture cut off by detaching does not carry over, and
        // removes the pending tap runnable from the host.
        handlingTouch = false;
        activePointerId = -1;
        PressRunnable tapRunnable = this.tapRunnable;
        if (tapRunnable != null) {
            hostView.removeCallbacks(tapRunnable);
        }
    }
}
