/*
 * Turns a line count into layout constraints whose minimum height fits that many lines of the
 * resolved style. Instances come from obtain, which reuses a matching measurer so that the line
 * metrics, measured lazily on the first lineConstraints call and then kept in fields, are not
 * measured again.
 */
package unnamed

class ParagraphMeasurer(
    val layoutDirection: LayoutDirection,
    val inputTextStyle: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamilyResolver
) {
    /**
     * inputTextStyle already arrives resolved from obtain, and obtain matches against
     * inputTextStyle, not this field.
     */
    val textStyle = resolveDefaults(inputTextStyle, layoutDirection)
    /**
     * NaN means not yet measured; lineConstraints fills both fields together on its first call.
     */
    private var lineSpacing: Float = Float.NaN
    private var firstLineHeight: Float = Float.NaN

    companion object {
        /**
         * A single slot shared by every caller of obtain, replaced by each newly created measurer.
         */
        private var cachedInstance: ParagraphMeasurer? = null

        fun obtain(
            paragraph: ParagraphMeasurer?,
            layoutDirection: LayoutDirection,
            textStyle: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamilyResolver
        ): ParagraphMeasurer {
            // The caller's own measurer is tried first and needs the same direction, resolved
            // style and density value, and the very same resolver instance (===).
            if (paragraph != null &&
                layoutDirection == paragraph.layoutDirection &&
                resolveDefaults(
                    textStyle,
                    layoutDirection
                ) == paragraph.inputTextStyle &&
                density.density == paragraph.density.density &&
                fontFamilyResolver === paragraph.fontFamilyResolver
            ) {
                return paragraph
            }
            cachedInstance?.let {
                if (layoutDirection == it.layoutDirection &&
                    resolveDefaults(textStyle, layoutDirection) == it.inputTextStyle &&
                    density.density == it.density.density &&
                    fontFamilyResolver === it.fontFamilyResolver
                ) {
                    return it
                }
            }
            // New ParagraphMeasurer
            return ParagraphMeasurer(
                layoutDirection,
                resolveDefaults(
                    textStyle,
                    layoutDirection
                ),
                Density(
                    density.density,
                    density.fontScale
                ),
                fontFamilyResolver
            ).also {
                // Only newly built measurers are cached, so a reused instance never displaces the
                // cached one.
                cachedInstance = it
            }
        }
    }

    fun lineConstraints(lineCount: Int, constraints: LayoutConstraints): LayoutConstraints {
        // Locals shadow the fields so the rest of the method uses the values just measured.
        var firstLineHeight = firstLineHeight
        var lineSpacing = lineSpacing
        if (firstLineHeight.isNaN() || lineSpacing.isNaN()) {
            val paragraph = ParagraphIntrinsics(
                text = Separators.EMPTY,
                style = textStyle,
                spanStyles = emptyList(),
                placeholders = emptyList(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                isIntrinsicText = false
            )
            // The height of an empty one-line paragraph at unbounded constraints serves as the
            // first line's height.
            val intrinsicHeight = Paragraph(
                paragraph,
                Constraints(),
                1,
                TextOverflow.CLIP
            ).height

            val doubleLine = ParagraphIntrinsics(
                text = Separators.SEPARATOR,
                style = textStyle,
                spanStyles = emptyList(),
                placeholders = emptyList(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                isIntrinsicText = true
            )
            // Measuring up to two lines and subtracting the one-line height leaves the height each
            // further line adds.
            val doubleLineHeight = Paragraph(
                doubleLine,
                Constraints(),
                2,
                TextOverflow.CLIP
            ).height - intrinsicHeight
            firstLineHeight = intrinsicHeight
            lineSpacing = doubleLineHeight
            this.firstLineHeight = intrinsicHeight
            this.lineSpacing = doubleLineHeight
        }

        val height =
            if (lineCount == 1) {
                // A single line leaves the caller's minHeight as it is.
                constraints.minHeight
            } else {
                val extensions = Math.round(firstLineHeight + lineSpacing * (lineCount - 1))
                extensions.coerceAtLeast(0).coerceAtMost(constraints.maxHeight)
            }
        val maxHeight = constraints.maxHeight
        val width1 = constraints.minWidth
        val width2 = constraints.maxWidth
        return Constraints(
            width1,
            width2,
            height,
            maxHeight
        )
    }
}
