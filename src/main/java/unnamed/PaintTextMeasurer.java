package unnamed;

import android.graphics.Paint;
import androidx.annotation.DoNotInline;
import android.graphics.Rect;

public final class PaintTextMeasurer {
    public static final PaintTextMeasurer INSTANCE = new PaintTextMeasurer();

    @DoNotInline
    public static final void getTextBounds(Paint paint, CharSequence charSequence, int i, int i2, Rect rect) {
        paint.getTextBounds(charSequence, i, i2, rect);
    }

}
