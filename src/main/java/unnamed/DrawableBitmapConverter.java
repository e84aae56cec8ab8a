/*
 * Converts a Drawable into a Bitmap with a requested config and size. When the drawable already
 * wraps a bitmap that fits, that bitmap is reused. Otherwise the drawable is drawn onto a new
 * canvas. Both paths feed the same sizeResolver, scale and precision into the size helpers to get
 * the target dimensions and a scale multiplier.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmapConverter {
    public static final DrawableBitmapConverter INSTANCE = new DrawableBitmapConverter();

    public static Bitmap convert(Drawable drawable, Bitmap.Config config, jra sizeResolver, t4a scale, jra precision, boolean allowInexactSize) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // Reuse requires the bitmap's config to equal what wq0.toSoftware returns for the
            // requested config.
            if (bitmap.getConfig() == wq0.toSoftware(config)) {
                // When an inexact size is allowed, a matching bitmap is returned without computing
                // any target size.
                if (allowInexactSize) {
                    return bitmap;
                }

                long dstSize = dl2.computeDstSize_sEdh43o(bitmap.getWidth(), bitmap.getHeight(), sizeResolver, scale, precision);
                int dstWidth = ni5.getFirst_impl(dstSize);
                int dstHeight = ni5.getSecond_impl(dstSize);
                double multiplier = dl2.computeSizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), dstWidth, dstHeight, scale, precision);
                // Only a multiplier of exactly 1.0 allows reuse; any other value falls through and
                // the bitmap is redrawn at the scaled size.
                if (multiplier == (double)1.0F) {
                    return bitmap;
                }
            }
        }

        // mutate gives the drawable its own state, so the bounds changes below do not spread to
        // other drawables sharing that state.
        Drawable mutated = drawable.mutate();
        // Drawables without an intrinsic size are rendered at 512 px
        int width = qoc.getWidth(mutated);
        if (width <= 0) {
            width = 512;
        }

        int height = qoc.getHeight(mutated);
        if (height <= 0) {
            height = 512;
        }

        long dstSize = dl2.computeDstSize_sEdh43o(width, height, sizeResolver, scale, precision);
        double multiplier = dl2.computeSizeMultiplier(width, height, ni5.getFirst_impl(dstSize), ni5.getSecond_impl(dstSize), scale, precision);
        // Example: a drawable with no intrinsic size becomes 512 by 512, and with a multiplier of
        // 0.25 the bitmap is 128 by 128.
        int bitmapWidth = aw6.roundToInt((double) width * multiplier);
        int bitmapHeight = aw6.roundToInt(multiplier * (double) height);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, wq0.toSoftware(config));
        // The original bounds are saved and restored after drawing, so the drawable keeps its
        // layout position for the caller.
        Rect bounds = mutated.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        mutated.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutated.draw(new Canvas(bitmap));
        mutated.setBounds(left, top, right, bottom);
        return bitmap;
    }
}
