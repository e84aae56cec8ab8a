// Stand-in for the com.ortiz TouchImageView library (not served by any registry), written for this
// project's caller (DialogImagePreviewBinding / ImagePreviewDialog): an ImageView that fits its
// image and lets the user pinch or double-tap to zoom and drag to pan.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // Only scrolls and double taps are handled here, so a fling ends the pan where the finger
        // lifts, unlike the TouchImageView library, which keeps a zoomed image gliding on after a
        // fling.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy((zoom > 1f ? 1f : DOUBLE_TAP_ZOOM) / zoom, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = target / zoom;
        zoom = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /** Fits the image in the view, then applies the zoom, keeping the image over the view. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        baseMatrix.setRectToRect(source, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        if (zoom <= 1f) {
            zoomMatrix.reset();
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF shown = new RectF(source);
        drawMatrix.mapRect(shown);
        float dx = 0;
        float dy = 0;
        if (shown.width() <= getWidth()) {
            dx = (getWidth() - shown.width()) / 2f - shown.left;
        } else if (shown.left > 0) {
            dx = -shown.left;
        } else if (shown.right < getWidth()) {
            dx = getWidth() - shown.right;
        }
        if (shown.height() <= getHeight()) {
            dy = (getHeight() - shown.height()) / 2f - shown.top;
        } else if (shown.top > 0) {
            dy = -shown.top;
        } else if (shown.bottom < getHeight()) {
            dy = getHeight() - shown.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1f;
        zoomMatrix.reset();
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (zoom > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
