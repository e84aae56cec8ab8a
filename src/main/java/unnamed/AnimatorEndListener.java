/*
 * Animator listener whose type picks how it reacts to the host IndicatorAnimatorDelegate. Type 1
 * handles the end of an animation: it cancels the delegate, then passes the delegate's drawable to
 * the completion callback if one is set. Type 0 handles each repeat by moving the delegate's color
 * offset forward. Every other case only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final IndicatorAnimatorDelegate host;

    public AnimatorEndListener(IndicatorAnimatorDelegate host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animator);
                IndicatorAnimatorDelegate delegate = this.host;
                // The delegate is cancelled before the callback runs, so the callback is reached
                // only after the cancel step.
                delegate.cancelImmediately();
                AnimationCompleteCallback callback = delegate.completeCallback;
                if (callback != null) {
                    callback.onAnimationEnd((IndicatorDrawable) delegate.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animator);
                IndicatorAnimatorDelegate delegate = this.host;
                // Moves four colors ahead on each repeat and wraps around the color array; with 6
                // colors an offset of 4 becomes (4 + 4) % 6 = 2. An empty color array makes the
                // int modulo throw ArithmeticException.
                delegate.colorIndexOffset = (delegate.colorIndexOffset + 4) % delegate.spec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
