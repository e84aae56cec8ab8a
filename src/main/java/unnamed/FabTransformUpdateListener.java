/*
 * Morphs a floating action button on each animator frame, reading the animated value as a Float
 * fraction. Alpha, both scales and an image-matrix scale are interpolated between the values fixed
 * at construction; scale X and scale Y share one end value. The interpolated image scale is stored
 * on the controller and used to rebuild the shared Matrix, which is then set on the button.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float startImageMatrixScale;
    public final float endImageMatrixScale;
    public final Matrix matrix;
    public final FabMorphController controller;

    /**
     * Argument order matters: f and f2 are alpha start and end, f3 is scale X start, f4 is the
     * shared scale end, f5 is scale Y start, and f6 and f7 are image-matrix scale start and end.
     */
    public FabTransformUpdateListener(FabMorphController fabMorphController, float f, float f2, float f3, float f4, float f5, float f6, float f7, Matrix matrix) {
        this.controller = fabMorphController;
        this.startAlpha = f;
        this.endAlpha = f2;
        this.startScaleX = f3;
        this.endScale = f4;
        this.startScaleY = f5;
        this.startImageMatrixScale = f6;
        this.endImageMatrixScale = f7;
        this.matrix = matrix;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float fraction = (Float) valueAnimator.getAnimatedValue();
        FabMorphController fabMorphController = this.controller;
        FloatingActionButton floatingActionButton = fabMorphController.view;
        // Alpha uses the lerp overload that also takes 0.0 and 0.2; the scales use the
        // three-argument form.
        floatingActionButton.setAlpha(InterpolationUtils.lerp(this.startAlpha, this.endAlpha, 0.0f, 0.2f, fraction));
        floatingActionButton.setScaleX(InterpolationUtils.lerp(this.startScaleX, this.endScale, fraction));
        floatingActionButton.setScaleY(InterpolationUtils.lerp(this.startScaleY, this.endScale, fraction));
        float imageScale = InterpolationUtils.lerp(this.startImageMatrixScale, this.endImageMatrixScale, fraction);
        fabMorphController.imageMatrixScale = InterpolationUtils.lerp(this.startImageMatrixScale, this.endImageMatrixScale, fraction);
        // The same Matrix instance is refilled in place every frame and then applied to the
        // button.
        fabMorphController.calculateImageMatrixFromScale(this.matrix, imageScale);
        floatingActionButton.setImageMatrix(this.matrix);
    }
}
