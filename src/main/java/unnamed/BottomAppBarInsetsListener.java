/*
 * Reacts to window insets for a BottomAppBar. Under flags read from the bar, it copies the bottom,
 * left and right insets into bar fields. Only a change in the stored left or right value cancels
 * the bar's two animators, if present, and calls I() and then H(). The insets are returned
 * unchanged.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarInsetsListener implements InsetsListener {
    public final BottomAppBar bar;

    public BottomAppBarInsetsListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insetsCompat, InitialPadding initialPadding) {
        boolean z = false;
        BottomAppBar bar = this.bar;
        if (bar.j0) {
            bar.p0 = insetsCompat.getBottomInset();
        }
        boolean z2 = bar.k0;
        boolean z3 = true;
        if (z2) {
            if (bar.r0 != insetsCompat.getLeftInset()) {
                z = true;
            }
            bar.r0 = insetsCompat.getLeftInset();
        }
        if (bar.l0) {
            // z3 starts true, so only a changed right inset adds to z; an unchanged one leaves z
            // as the left check set it.
            if (bar.q0 == insetsCompat.getRightInset()) {
                z3 = false;
            }
            bar.q0 = insetsCompat.getRightInset();
            z = z || z3;
        }
        // A changed bottom inset alone never gets here.
        if (z) {
            Animator animator = bar.a0;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = bar.W;
            if (animator2 != null) {
                animator2.cancel();
            }
            bar.I();
            bar.H();
        }
        return insetsCompat;
    }
}
