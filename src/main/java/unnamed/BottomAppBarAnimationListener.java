/*
 * Routes animator callbacks for a BottomAppBar to one of several fixed reactions, picked by the
 * mode given at construction. Both callbacks switch on the same mode, so modes 1 and 2 act only
 * when the animation ends, while mode 0 and every other mode act only when it starts; cancel and
 * repeat fall to AnimatorListenerAdapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationListener(BottomAppBar bottomAppBar, int i) {
        this.mode = i;
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        switch (i) {
            case 1: {
                int ignored = BottomAppBar.u0;
                // Mode 1 clears the bar's W field once the animation ends.
                bottomAppBar.W = null;
                return;
            }
            case 2: {
                int ignored = BottomAppBar.u0;
                // Mode 2 resets m0 and clears a0 at the end, so a later mode 0 start will call G
                // again.
                bottomAppBar.m0 = false;
                bottomAppBar.a0 = null;
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        final BottomAppBar bottomAppBar = this.bottomAppBar;
        switch (i) {
            case 0:
                // Mode 0 calls G with the bar's b0 and n0 only while m0 is false.
                if (!bottomAppBar.m0) {
                    bottomAppBar.G(bottomAppBar.b0, bottomAppBar.n0);
                    return;
                }
                return;
            case 1: {
                int ignored = BottomAppBar.u0;
                return;
            }
            case 2: {
                int ignored = BottomAppBar.u0;
                return;
            }
            default:
                // Any other mode forwards the start to s0, then shifts the view from C() by
                // BottomAppBar.x, but only when that view is a FloatingActionButton.
                bottomAppBar.s0.onAnimationStart(animator);
                View fabView = bottomAppBar.C();
                FloatingActionButton floatingActionButton = fabView instanceof FloatingActionButton ? (FloatingActionButton) fabView : null;
                if (floatingActionButton != null) {
                    floatingActionButton.setTranslationX(BottomAppBar.x(bottomAppBar));
                    return;
                }
                return;
        }
    }
}
