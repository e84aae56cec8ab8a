/*
 * Crossfades two views from an animator whose value runs from 0 to 1: the first view fades out
 * over the first half and the second fades in over the second half.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class CrossfadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View fromView;
    public final View toView;
    public final float[] alphaValues = new float[2];

    public CrossfadeAnimatorListener(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float[] alphas = this.alphaValues;
        // Splits the animated fraction into the two views' alpha values.
        if (fraction <= 0.5f) {
            // At fraction 0.25, fromView gets 0.5 and toView gets 0; at exactly 0.5 both are 0, so
            // neither view shows at the midpoint.
            alphas[0] = 1.0f - fraction * 2.0f;
            alphas[1] = 0.0f;
        } else {
            alphas[0] = 0.0f;
            // At fraction 0.75, toView gets 0.5, and it reaches full opacity at 1.0.
            alphas[1] = fraction * 2.0f - 1.0f;
        }
        View fromView = this.fromView;
        // Either view may be null; then only the other one fades.
        if (fromView != null) {
            fromView.setAlpha(alphas[0]);
        }
        View toView = this.toView;
        if (toView != null) {
            toView.setAlpha(alphas[1]);
        }
    }
}
