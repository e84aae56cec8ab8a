/*
 * Applies a target visibility to a view when its transition animation finishes, holding layout of
 * the view's parent suppressed while the animation runs. Pausing the transition releases
 * suppression and shows the final visibility; resuming suppresses again and makes the view
 * visible. The canceled flag set by onAnimationCancel stops the later visibility changes in pause,
 * resume and the end callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewVisibilityListener extends AnimatorListenerAdapter implements TransitionCallback {
    public boolean canceled = false;
    public boolean layoutSuppressed;
    public final View view;
    public final int visibility;

    public ViewVisibilityListener(View view, int i) {
        this.view = view;
        this.visibility = i;
        this.parent = (ViewGroup) view.getParent();
        // Suppression starts at construction, so layout is held from the moment the listener
        // exists until a pause or end call releases it.
        suppressLayout(true);
    }

    @Override
    public final void onTransitionStart(SceneTransition transition) {
    }

    @Override
    public final void onTransitionCancel(SceneTransition transition) {
    }

    @Override
    public final void onTransitionResume(SceneTransition transition) {
        suppressLayout(true);
        if (this.canceled) {
            return;
        }
        // 0 is View.VISIBLE, so resuming shows the view again until the animation ends.
        TransitionViewUtils.setTransitionVisibility(this.view, 0);
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        // Only detaches the listener; suppression is released by the animation end callbacks
        // instead.
        transition.removeCallback(this);
    }

    @Override
    public final void onTransitionPause(SceneTransition transition) {
        suppressLayout(false);
        if (this.canceled) {
            return;
        }
        TransitionViewUtils.setTransitionVisibility(this.view, this.visibility);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            TransitionViewUtils.setTransitionVisibility(this.view, this.visibility);
            View parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        // z is true when the animation runs in reverse, so the view is made visible at its start
        // and the reversed animation can be seen.
        if (z) {
            TransitionViewUtils.setTransitionVisibility(this.view, 0);
            View parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // A reversed end leaves visibility and layout suppression as they are.
        if (z) {
            return;
        }
        if (!this.canceled) {
            TransitionViewUtils.setTransitionVisibility(this.view, this.visibility);
            View parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
        suppressLayout(false);
    }

    public final ViewGroup parent;
    public final boolean suppressLayoutAllowed = true;

    public final void suppressLayout(boolean z) {
        // layoutSuppressed records the last state applied, so repeating the same request does
        // nothing; with no parent the flag stays unchanged.
        if (this.suppressLayoutAllowed && this.layoutSuppressed != z) {
            ViewGroup parentView = this.parent;
            if (parentView == null) {
                return;
            }
            this.layoutSuppressed = z;
            Checks.suppressLayout(parentView, z);
        }
    }
}
