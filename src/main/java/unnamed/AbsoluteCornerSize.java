/*
 * Wraps a fixed corner radius and clamps it against a rectangle, so a rounded corner never exceeds
 * half the shorter side. Equality and hashing rest only on the raw stored float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float cornerSize;

    public AbsoluteCornerSize(float f) {
        this.cornerSize = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Half the shorter side is the largest radius that two adjacent corners can share. For a
        // 100x40 rect the cap is 20, so a stored 30 yields 20 and a stored negative value yields
        // 0.
        float max = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        return RangeMath.clamp(this.cornerSize, 0.0f, max);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AbsoluteCornerSize && this.cornerSize == ((AbsoluteCornerSize) obj).cornerSize;
    }

    @Override
    public final int hashCode() {
        Object[] array = new Object[1];
        array[0] = Float.valueOf(this.cornerSize);
        return Arrays.hashCode(array);
    }

    public static AbsoluteCornerSize createFromCornerSize(FloatCornerSize cornerSize) {
        return new AbsoluteCornerSize(cornerSize.size);
    }
}
