/*
 * Forwards every global layout pass of the view tree to the owning SliderView's updateLayout.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The SliderView whose layout is refreshed; it is set once at construction.
     */
    public final SliderView owner;

    public GlobalLayoutListener(SliderView view) {
        this.owner = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Touches SliderView's static state before calling into it.
        int i = SliderView.sFlags;
        this.owner.updateLayout();
    }
}
