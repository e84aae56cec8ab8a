/*
 * Every touch event feeds a scale detector whose listener multiplies a running zoom level and a
 * transform matrix. One-finger moves while zoomed add translations to that same matrix. Both paths
 * end in applyZoom, which shows the matrix or, once the level is back at 1, clears it and restores
 * the layout's scale type.
 */
package com.torberio.scoop.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a pinch (1x to 4x around the fingers) and pans with one finger while
 * zoomed. Back at 1x it shows the image as the layout's scale type sets it.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Base image matrix with every pinch and pan applied after it, used only while the zoom level
     * is above 1.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private ScaleType baseScaleType;
    /**
     * Zoom relative to the base look; the clamp in onScale keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Read after the superclass has applied the layout attributes, so it holds the scale type
        // set there.
        baseScaleType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Caps the step so the product lands in range: at scale 3 a detector factor of 2
                // becomes min(2, 4/3), so scale lands on 4.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                if (scale == 1f) {
                    // Start from what the base scale type shows on screen.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                // Scaling about the focus keeps the point between the fingers fixed on screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                // Kept current even when no pan happens, so a drag that follows a pinch starts
                // from where the finger is instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    private void applyZoom() {
        // At 1 the matrix and any pan offset are dropped and the base scale type returns, so the
        // next pinch copies the base matrix afresh.
        if (scale <= 1f) {
            scale = 1f;
            zoomMatrix.reset();
            setScaleType(baseScaleType);
            return;
        }
        setImageMatrix(zoomMatrix);
    }
}
