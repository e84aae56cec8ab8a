/*
 * A LeadingMarginSpan that reserves no margin and uses its draw hook only to move the canvas
 * sideways, measuring the last line through the LayoutCompatKt and EllipsisPaddingKt helpers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * When the last line is ellipsized, shifts the canvas by that line's left and right ellipsis
 * padding. Adds no leading margin of its own.
 */
public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    public static final int $stable = 0;

    @Override
    public void drawLeadingMargin(
        Canvas canvas,
        Paint paint,
        int x,
        int direction,
        int top,
        int baseline,
        int bottom,
        CharSequence text,
        int start,
        int end,
        boolean first,
        Layout layout
    ) {
        // Without a layout or a paint the ellipsis padding cannot be measured, so the canvas is
        // left as it is.
        if (layout == null || paint == null) {
            return;
        }

        // The line is found from the span's start offset, so a shift happens only when the span
        // starts on the layout's last line.
        final int lineNumber = layout.getLineForOffset(start);
        if (lineNumber == layout.getLineCount() - 1 && LayoutCompatKt.isLineEllipsized(layout, lineNumber)) {
            final float startPadding =
                EllipsisPaddingKt.getEllipsizedLeftPadding(layout, lineNumber, paint);
            // endPadding is the sum of both paddings: 6f on the left plus 4f on the right gives a
            // 10f shift to the right. A zero total skips the translate call.
            final float endPadding = startPadding +
                EllipsisPaddingKt.getEllipsizedRightPadding(layout, lineNumber, paint);
            if (endPadding == 0f) {
                return;
            }
            canvas.translate(endPadding, 0f);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }
}
