/*
 * On every animator frame, passes the two views fixed at construction and the animator's current
 * fraction to the owning transition's updateTransition, so the owner redraws both views for that
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Forwards animation frame events to update the transitioning views.
 */
public final class AnimatorUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final ViewTransition owner;
    public final View fromView;
    public final View toView;

    public AnimatorUpdateForwarder(ViewTransition owner, View fromView, View toView) {
        this.owner = owner;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View fromView = this.fromView;
        View toView = this.toView;
        // getAnimatedFraction gives the interpolated fraction, so the owner gets eased progress
        // rather than raw elapsed time.
        float animatedFraction = animator.getAnimatedFraction();
        owner.updateTransition(fromView, toView, animatedFraction);
    }
}
