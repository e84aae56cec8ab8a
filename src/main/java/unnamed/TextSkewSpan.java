/*
 * Adding to the current skew rather than replacing it lets nested spans stack, so two spans of
 * -0.25 give -0.5. The same change in the measure pass keeps measured widths in line with the
 * drawn, slanted text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// Adds a fixed amount to the paint's horizontal text skew
public class TextSkewSpan extends MetricAffectingSpan {
    public final float skewX;

    public TextSkewSpan(float skewX) {
        this.skewX = skewX;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setTextSkewX(tp.getTextSkewX() + skewX);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        tp.setTextSkewX(tp.getTextSkewX() + skewX);
    }
}
