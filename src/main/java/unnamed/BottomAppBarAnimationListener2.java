/*
 * Animator listener that, when an animation finishes without being cancelled, calls K on the
 * bottom app bar with the menu view, alignment and fab flag captured at construction, plus false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener2 extends AnimatorListenerAdapter {
    /**
     * The flag is never reset, so one instance serves a single animation run; once it is
     * cancelled, later end callbacks do nothing.
     */
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int targetAlignment;
    public final boolean showFab;

    public BottomAppBarAnimationListener2(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.targetAlignment = i;
        this.showFab = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.bottomAppBar.K(this.menuView, this.targetAlignment, this.showFab, false);
        }
    }
}
