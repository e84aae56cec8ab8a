/*
 * Measures the bounds of a text range with Paint.getTextBounds, kept in a @DoNotInline method so
 * the platform call stays in its own method.
 */
package unnamed;

import android.graphics.Paint;
import androidx.annotation.DoNotInline;
import android.graphics.Rect;

public final class PaintTextMeasurer {
    public static final PaintTextMeasurer INSTANCE = new PaintTextMeasurer();

    @DoNotInline
    public static final void getTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        paint.getTextBounds(text, start, end, bounds);
    }

}
