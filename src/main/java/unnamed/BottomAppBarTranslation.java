/*
 * Deferred task that, when run, asks the bottom app bar for a horizontal translation for the
 * action menu view using the stored offset and animate flag, and applies it to that view.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Sets the action menu view's horizontal translation to the value computed by the bottom app bar. */
public final class BottomAppBarTranslation implements Runnable {

    public final BottomAppBar bottomAppBar$private;
    public final ActionMenuView actionMenuView$private;
    public final int offset$private;
    public final boolean animate$private;

    public BottomAppBarTranslation(BottomAppBar bottomAppBar, ActionMenuView actionMenuView,
                                   int offset, boolean animate) {
        this.bottomAppBar$private = bottomAppBar;
        this.actionMenuView$private = actionMenuView;
        this.offset$private = offset;
        this.animate$private = animate;
    }

    @Override
    public final void run() {
        // D is evaluated at run time, so the translation reflects the bar's state when the task
        // runs rather than when it was created.
        this.actionMenuView$private.setTranslationX(this.bottomAppBar$private.D(
                this.actionMenuView$private, this.offset$private, this.animate$private));
    }

}
