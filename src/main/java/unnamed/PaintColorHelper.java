/*
 * Stateless helpers that move colors and blend modes between Compose values and a Paint,
 * converting each value on the way.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintColorHelper {
    public static final int $stable = 0;
    public static final PaintColorHelper INSTANCE = new PaintColorHelper();

    public final long getColorLong(Paint paint) {
        return ColorValue.fromColorLong(ComposeColor.Companion, paint.getColorLong());
    }

    public final void setBlendMode(Paint paint, int i) {
        paint.setBlendMode(BlendModeConverter.toAndroidBlendMode_s9anfk8(i));
    }

    public final void setColor(Paint paint, long j) {
        // The color long goes through toSupportedColorLong before Paint.setColor receives it.
        paint.setColor(ColorValue.toSupportedColorLong_8_81llA(j));
    }
}
