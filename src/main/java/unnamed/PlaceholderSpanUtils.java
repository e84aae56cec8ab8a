/*
 * Turns inline-content placeholder specs into PlaceholderSpan objects on a Spannable. For each
 * entry, setPlaceholders first clears the SpanMarker spans in that entry's range. It then splits
 * width and height into a numeric value and a unit code through textUnitKind, maps the vertical
 * alignment to an integer code, and attaches the new span over the same range.
 */
package unnamed;

import android.text.Spannable;

import java.util.Collection;
import java.util.List;

public abstract class PlaceholderSpanUtils {
    /**
     * Maps a packed text unit to 0 for sp, 1 for em and 2 for any other type.
     */
    public static final int textUnitKind(long j) {
        long type = TextUnitKt.getType_UIouoOA(j);
        TextUnitTypeCompanion companion = TextUnitType.Companion;
        companion.getClass();
        if (TextUnitType.equals_impl0(type, TextUnitType.SP)) {
            return 0;
        }
        companion.getClass();
        return TextUnitType.equals_impl0(type, TextUnitType.EM) ? 1 : 2;
    }

    public static final void setPlaceholders(Spannable spannable, List<AnnotatedText.SpanEntry> placeholders, Density density) {
        int align;
        int size = ((Collection) placeholders).size();
        for (int index = 0; index < size; index++) {
            AnnotatedText.SpanEntry spanEntry = placeholders.get(index);
            InlineContentSpec inlineContentSpec = (InlineContentSpec) spanEntry.item;
            int start = spanEntry.start;
            int end = spanEntry.end;
            // SpanMarker spans overlapping the range are removed first, so the new placeholder
            // replaces them rather than stacking on them.
            Object[] spans = spannable.getSpans(start, end, SpanMarker.class);
            for (Object obj : spans) {
                spannable.removeSpan((SpanMarker) obj);
            }
            float width = TextUnitKt.getValue_impl(inlineContentSpec.width);
            int widthUnit = textUnitKind(inlineContentSpec.width);
            float height = TextUnitKt.getValue_impl(inlineContentSpec.height);
            int heightUnit = textUnitKind(inlineContentSpec.height);
            int verticalAlign = inlineContentSpec.verticalAlign;
            PlaceholderVerticalAlign.Companion.getClass();
            // Alignment codes 0 to 6 follow the order of these checks: ABOVE_BASELINE, TOP,
            // BOTTOM, CENTER, TEXT_TOP, TEXT_BOTTOM, TEXT_CENTER.
            if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.ABOVE_BASELINE)) {
                align = 0;
            } else if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.TOP)) {
                align = 1;
            } else if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.BOTTOM)) {
                align = 2;
            } else if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.CENTER)) {
                align = 3;
            } else if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.TEXT_TOP)) {
                align = 4;
            } else if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.TEXT_BOTTOM)) {
                align = 5;
            } else if (PlaceholderVerticalAlign.equals_impl0(verticalAlign, PlaceholderVerticalAlign.TEXT_CENTER)) {
                align = 6;
            } else {
                // An unrecognised alignment reports an error and returns, so this entry and every
                // later entry get no span, while earlier entries keep theirs.
                ErrorReporter.reportIllegalState("Invalid PlaceholderVerticalAlign");
                return;
            }
            // A width of 12 sp reaches the span as value 12.0 with unit code 0.
            SpannableUtils.setSpan(spannable, new PlaceholderSpan(width, widthUnit, height, heightUnit, density, align), start, end);
        }
    }
}
