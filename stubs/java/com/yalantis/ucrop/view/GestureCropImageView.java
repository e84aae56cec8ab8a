// Stand-in for the com.yalantis uCrop library (the served 2.2.0 build needs the old support
// library), written for this project's callers (unnamed.CropViewScaleListener): an image under a
// fixed crop frame that the user pinches to zoom and drags to move.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Draws a dimmed overlay with a white frame over a crop rectangle of fixed aspect ratio 1, fitted
 * inside a 16dp margin, and moves the image matrix by pinch-to-zoom around the frame centre and by
 * drag, pulling the image back after each step so it covers the frame. Unlike uCrop, where this
 * class is an ImageView loaded through setImageUri and the overlay is a separate OverlayView,
 * nothing here ever assigns the bitmap, so only the overlay and frame are drawn; there is no
 * rotation or double-tap zoom either.
 */
public class GestureCropImageView extends View {

    private static final float MAX_ZOOM = 10f;

    /** Horizontal centre of the crop frame: the point a pinch zooms around. */
    public float cropCenterX;
    /** Vertical centre of the crop frame. */
    public float cropCenterY;

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private float aspectRatio = 1f;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(0x8C, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), cropCenterX, cropCenterY);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                imageMatrix.postTranslate(-distanceX, -distanceY);
                keepCropCovered();
                return true;
            }
        });
    }

    /** Zooms by deltaScale around (px, py), never so far out that the frame shows beyond the image. */
    public void postScale(float deltaScale, float px, float py) {
        float current = currentScale();
        float minimum = minimumScale();
        float target = Math.max(minimum, Math.min(minimum * MAX_ZOOM, current * deltaScale));
        if (current > 0) {
            imageMatrix.postScale(target / current, target / current, px, py);
            keepCropCovered();
        }
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private float minimumScale() {
        if (bitmap == null) {
            return 1f;
        }
        return Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
    }

    private void fit() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float margin = 16 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        if (width / height > aspectRatio) {
            width = height * aspectRatio;
        } else {
            height = width / aspectRatio;
        }
        cropRect.set((getWidth() - width) / 2f, (getHeight() - height) / 2f,
                (getWidth() + width) / 2f, (getHeight() + height) / 2f);
        cropCenterX = cropRect.centerX();
        cropCenterY = cropRect.centerY();
        imageMatrix.reset();
        if (bitmap != null) {
            float scale = minimumScale();
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(cropCenterX - bitmap.getWidth() * scale / 2f, cropCenterY - bitmap.getHeight() * scale / 2f);
        }
        invalidate();
    }

    /** Moves the image back so that it covers the whole crop frame. */
    private void keepCropCovered() {
        if (bitmap != null) {
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            if (shown.left > cropRect.left) {
                dx = cropRect.left - shown.left;
            } else if (shown.right < cropRect.right) {
                dx = cropRect.right - shown.right;
            }
            if (shown.top > cropRect.top) {
                dy = cropRect.top - shown.top;
            } else if (shown.bottom < cropRect.bottom) {
                dy = cropRect.bottom - shown.bottom;
            }
            imageMatrix.postTranslate(dx, dy);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, null);
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
