/*
 * Returns a text delegate for the given layout inputs, reusing the current instance when every
 * input matches and building a new one otherwise, and rounds fractional sizes up to whole pixels.
 */
package unnamed

/**
 * Rounds up to the next whole pixel: 10.2 becomes 11, while 10.0 stays 10.
 */
fun Float.ceilToIntPx(): Int = Math.round(Math.ceil(this.toDouble()).toFloat())

fun updateTextDelegate(
    current: TextDelegate,
    text: TextValue,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamilyResolver,
    softWrap: Boolean = true,
    overflow: OverflowMode = OverflowMode.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    clearSpans: List<TextValue.SpanEntry>,
): TextDelegate {
    // The font family resolver is matched by identity, so an equal but distinct resolver still
    // yields a new delegate; placeholders are compared with clearSpans.
    if (current.text == text &&
        current.style == style &&
        current.softWrap == softWrap &&
        current.overflow == overflow &&
        current.maxLines == maxLines &&
        current.minLines == minLines &&
        current.density == density &&
        current.placeholders == clearSpans &&
        current.fontFamilyResolver === fontFamilyResolver
    ) {
        return current
    }

    return TextDelegate(
        text,
        style,
        maxLines,
        minLines,
        softWrap,
        overflow,
        density,
        fontFamilyResolver,
        clearSpans
    )
}
