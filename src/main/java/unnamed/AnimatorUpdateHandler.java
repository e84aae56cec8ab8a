/*
 * Applies each frame of a ValueAnimator to the view held by an AnimationTarget, picking the
 * property by the kind fixed at construction. Kind 0 sets alpha from a Float, kind 1 sets the same
 * X and Y scale from a Float, and any other kind sets vertical translation from an Integer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AnimationTarget target;

    public AnimatorUpdateHandler(AnimationTarget animationTarget, int kind) {
        this.kind = kind;
        this.target = animationTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        AnimationTarget target = this.target;
        // The cast must match the animator's value type, so a Float animator given kind 2 throws
        // ClassCastException; kind 2 and the default branch behave alike.
        switch (kind) {
            case 0:
                target.view.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
            case 1:
                {
                    float scale = (Float) valueAnimator.getAnimatedValue();
                    View view = target.view;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return;
                }
            case 2:
                {
                    int translation = (Integer) valueAnimator.getAnimatedValue();
                    target.view.setTranslationY(translation);
                    return;
                }
            default:
                {
                    int translation = (Integer) valueAnimator.getAnimatedValue();
                    target.view.setTranslationY(translation);
                    return;
                }
        }
    }
}
