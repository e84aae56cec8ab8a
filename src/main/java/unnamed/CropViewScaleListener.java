/*
 * Turns pinch gestures into zoom on a crop view, scaling about the centre of the crop area on each
 * scale event.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GestureCropImageView cropView;

    public CropViewScaleListener(GestureCropImageView cropImageView) {
        cropView = cropImageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // The factor is relative to the previous event, so 1.1 enlarges by ten percent from the
        // current scale.
        cropView.postScale(scaleFactor, cropView.cropCenterX, cropView.cropCenterY);
        // Returning true makes the detector treat the event as handled.
        return true;
    }
}
