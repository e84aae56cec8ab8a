/*
 * Turns a plain string and a text style into the CharSequence used for layout. It can replace
 * emojis, and it returns the text unstyled when there is nothing to apply. Otherwise it wraps the
 * text in a Spannable and applies, in order, a marking span, line height, indent, span styles,
 * bullet spans and placeholders. isIncludeFontPaddingEnabled chooses between the two line-height
 * helpers.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;

import java.util.List;

public abstract class TextSpannableFactory {
    public static final DefaultSpan defaultSpan = new DefaultSpan();

    public static final CharSequence createCharSequence(String string, float fontSize, CombinedTextStyle textStyle, List<? extends StyledText.Range> spanStyles, List<StyledText.Range> placeholders, ScreenDensity density, QuadFunction fontFamilyResolver, boolean useEmojiCompat, boolean forceLineHeight, boolean alsoForceLineHeight) {
        CharSequence text = string;
        if (useEmojiCompat && EmojiSupport.isConfigured()) {
            TextOptions textOptions = textStyle.textOptions;
            ParagraphOptions paragraphOptions;
            ColorValue emojiMatch = (textOptions == null || (paragraphOptions = textOptions.paragraphOptions) == null) ? null : ColorValue.box_impl(paragraphOptions.emojiMatch);

            int allValue = ColorValue.ALL;
            // The third argument is 1 only when the paragraph options carry an emoji-match value
            // equal to ALL. It is 0 when those options are absent or the value differs.
            // Replacement covers the whole string.
            text = EmojiSupport.get().replaceEmojis(0, string.length(), emojiMatch == null ? 0 : ColorValue.equals_impl0(emojiMatch.rawValue, allValue) ? 1 : 0, string);
        }
        // This early exit keeps the possibly emoji-replaced text as it is, without copying it into
        // a Spannable.
        if (placeholders.isEmpty()) {
            if (spanStyles.isEmpty()) {
                // Nothing to style: no indent and an unspecified line height
                if (Equality.areEqual(textStyle.paragraphStyle.textIndent, TextStyle2.NONE) && PackedUnit.getRawType_impl(textStyle.paragraphStyle.lineHeight) == 0L) {
                    return text;
                }
            }
        }
        Spannable spannable;
        // Reuses a Spannable returned by emoji replacement; any other text is copied into a
        // SpannableString so spans can be set on it.
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
        } else {
            spannable = new SpannableString(text);
        }
        FullState fullState = textStyle.spanStyle;
        StateSnapshot stateSnapshot = textStyle.paragraphStyle;
        if (Equality.areEqual(fullState.decoration, Decoration.MARKED)) {
            // The span covers the text measured by the original string's length.
            SpannableHelpers.setSpan(spannable, defaultSpan, 0, string.length());
        }
        // Taken when font padding is off or a line spacing is set; for example, padding on with
        // lineSpacing null goes to the else branch. Inside, the span is skipped only when the
        // single-line optimization flag is on and neither force flag nor a trigger is set.
        if (!isIncludeFontPaddingEnabled(textStyle) || stateSnapshot.lineSpacing != null) {
            boolean hasTrigger = textStyle.spanStyle.lineHeightTrigger != null;
            if (!TextFlags.isSingleLineLineHeightOptimizationEnabled || forceLineHeight || alsoForceLineHeight || hasTrigger) {
                LineSpacing lineSpacing = stateSnapshot.lineSpacing;
                if (lineSpacing == null) {
                    lineSpacing = LineSpacing.DEFAULT;
                }
                SpannableHelpers.setLineHeight_KmRG4DE(spannable, stateSnapshot.lineHeight, fontSize, density, lineSpacing);
            }
        } else {
            SpannableHelpers.setLineHeight_r9BaKPg(spannable, stateSnapshot.lineHeight, fontSize, density);
        }
        SpannableHelpers.setTextIndent(spannable, stateSnapshot.textIndent, fontSize, density);
        SpannableHelpers.setSpanStyles(spannable, textStyle, spanStyles, density, fontFamilyResolver);
        SpannableHelpers.setBulletSpans(spannable, spanStyles, fontSize, density, stateSnapshot.textIndent);
        // Placeholders are set last, after all other spans.
        PlaceholderSpanUtils.setPlaceholders(spannable, placeholders, density);
        return spannable;
    }

    public static final boolean isIncludeFontPaddingEnabled(CombinedTextStyle textStyle) {
        TextOptions textOptions = textStyle.textOptions;
        // True only when textOptions and paragraphOptions both exist and includeFontPadding is
        // set; a missing level counts as false.
        return (textOptions == null || textOptions.paragraphOptions == null || !textOptions.paragraphOptions.includeFontPadding) ? false : true;
    }
}
