package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class CrossfadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View fromView;
    public final View toView;
    /**
     * Reused on every frame to avoid allocation. Index 0 holds the outgoing view's alpha and index
     * 1 the incoming view's.
     */
    public final float[] alphaValues = new float[2];

    public CrossfadeAnimatorListener(View view, View view2) {
        this.fromView = view;
        this.toView = view2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, so this listener only works with a float animator.
        // Anything else throws ClassCastException.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float[] fArr = this.alphaValues;
        // Splits the animated fraction into the two views' alpha values.
        if (fFloatValue <= 0.5f) {
            fArr[0] = 1.0f - fFloatValue * 2.0f;
            fArr[1] = 0.0f;
        } else {
            fArr[0] = 0.0f;
            fArr[1] = fFloatValue * 2.0f - 1.0f;
        }
        View view = this.fromView;
        // Either view may be null. A missing view is skipped while the other one still fades.
        if (view != null) {
            view.setAlpha(fArr[0]);
        }
        View view2 = this.toView;
        if (view2 != null) {
            view2.setAlpha(fArr[1]);
        }
    }
}
