/*
 * Limits a text element's height to a range given as minimum and maximum line counts, derived from
 * the text style's line heights. resolveFont and refreshResolvedStyle resolve the style against
 * the layout direction and set needsLayout. The next measure or intrinsic query then recomputes
 * minHeightPx and maxHeightPx through the current font family resolver. A value of -1 in either
 * bound means that side is unlimited. The font state is read inside observeReads, and
 * onFontChanged and markDirty flag a recompute and invalidate measurement.
 */
package unnamed

class TextMinMaxLinesNode(
    private var style: TextStyle,
    private var minLines: Int,
    private var maxLines: Int
) : ModifierNode(), CompositionLocalConsumerNode, LayoutMeasurer, ObserverNode {

    private var resolvedStyle: TextStyle? = null
    private var typeface: ResolvedFontState? = null
    /**
     * -1 marks an unset bound; ensureLineBounds rewrites it to 0 for the minimum and to
     * Int.MAX_VALUE for the maximum.
     */
    var minHeightPx: Int = -1
    var maxHeightPx: Int = -1
    private var needsLayout = false

    /**
     * Clearing needsLayout means no recompute happens until resolveFont or another call sets it
     * again.
     */
    override fun reset() {
        resolvedStyle = null
        typeface = null
        needsLayout = false
    }

    override fun resolveFont() {
        val fontResolver =
            currentValueOf(LocalFontFamilyResolver)
        resolvedStyle = resolveDefaults(style, requireLayoutDirection())
        val fontFamilyState = fontResolver.resolve(
            resolvedStyleOrThrow.spanStyle.fontFamily,
            resolvedStyleOrThrow.spanStyle.fontWeight ?: FontWeight.Normal5,
            resolvedStyleOrThrow.spanStyle.fontStyle ?: FontStyle.Normal,
            resolvedStyleOrThrow.spanStyle.fontSynthesis ?: FontSynthesis.All
        )
        typeface = fontFamilyState
        // Reading the value inside observeReads registers the font state as an observed read of
        // this node.
        observeReads {
            typeface?.value
        }
        needsLayout = true
    }

    override fun onFontChanged() {
        if (typeface != null) {
            observeReads {
                typeface?.value
            }
        }
        needsLayout = true
        invalidateMeasurement()
    }

    override fun shouldAutoInvalidate(): Boolean = false

    private fun updateLineBounds(
        measureScope: MeasureScope,
        style: TextStyle,
        resolver: Resolver
    )  {
        if (FoundationFlags.isBasicTextFieldHeightInLinesOptimizationEnabled) {
            val paragraph = style.paragraphForDefaultText(measureScope,  resolver, 3, true)
            val firstLineTop = paragraph.lineTop(0)
            val secondLineTop = paragraph.lineTop(1)
            val thirdLineTop = paragraph.lineTop(2)
            minHeightPx = lineLimit(firstLineTop, secondLineTop, thirdLineTop, minLines, 1)
            maxHeightPx = lineLimit(firstLineTop, secondLineTop, thirdLineTop, maxLines, Int.MAX_VALUE)
        } else {
            val minHeightOneLine =
                style.computeSizeForDefaultText(measureScope, resolver, 1).height
            // Two-line height minus one-line height gives the per-line step, so heights of 40 and
            // 70 give a step of 30.
            val maxHeightOneLine =
                style.computeSizeForDefaultText(measureScope, resolver, 2)
                    .height - minHeightOneLine
            // A minimum of one line leaves the bound at -1, and maxLines of Int.MAX_VALUE likewise
            // leaves the maximum at -1.
            val minHeight = if (minLines == 1) {
                -1
            } else {
                minLines.coerceLines(1, maxHeightOneLine, minHeightOneLine)
            }
            minHeightPx = minHeight
            val maxHeight = if (maxLines != Int.MAX_VALUE) {
                maxLines.coerceLines(1, maxHeightOneLine, minHeightOneLine)
            } else {
                -1
            }
            maxHeightPx = maxHeight
        }
    }



    private fun ensureLineBounds(density: DensityScope) {
        if (needsLayout) {
            updateLineBounds(
                density,
                resolvedStyleOrThrow,
                currentValueOf(LocalFontFamilyResolver)
            )
            needsLayout = false
        }
        // These rewrites run on every call, so intrinsic queries see 0 for a missing minimum and
        // Int.MAX_VALUE for a missing maximum.
        if (minHeightPx < 0) minHeightPx = 0
        if (maxHeightPx == -1) maxHeightPx = Int.MAX_VALUE
    }

    override fun minIntrinsicHeight(
        density: DensityScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        ensureLineBounds(density)
        // When both bounds are equal they fix the height, and the child is not queried.
        if (minHeightPx == maxHeightPx) return maxHeightPx
        val minIntrinsicHeight = measurable.minIntrinsicHeight(width)
        // Clamps the child's height into the bounds, so 50 with bounds 60 and 120 gives 60.
        return minOf(maxOf(minIntrinsicHeight, minHeightPx), maxHeightPx)
    }

    override fun maxIntrinsicHeight(
        density: DensityScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        ensureLineBounds(density)
        if (minHeightPx == maxHeightPx) return minHeightPx
        val maxIntrinsicHeight = measurable.maxIntrinsicHeight(width)
        return minOf(maxOf(maxIntrinsicHeight, minHeightPx), maxHeightPx)
    }

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        if (needsLayout) {
            updateLineBounds(
                scope,
                resolvedStyleOrThrow,
                currentValueOf(LocalFontFamilyResolver)
            )
            needsLayout = false
        }
        val minHeight = constraints.minHeight
        val maxHeight = constraints.maxHeight
        // Each bound is coerced into the incoming constraints, so a minHeightPx of 200 under a
        // maxHeight of 150 becomes 150.
        val adjustedMinHeight =
            if (minHeightPx != -1) minHeightPx.coerceIn(minHeight, maxHeight) else minHeight
        val finalMinHeight = adjustedMinHeight
        val adjustedMaxHeight =
            if (maxHeightPx != -1) maxHeightPx.coerceIn(minHeight, maxHeight) else maxHeight
        val finalMaxHeight = adjustedMaxHeight
        val placeable = measurable.measure(
            constraints.copy(
                minHeight = finalMinHeight,
                maxHeight = finalMaxHeight,
            )
        )
        // The node takes the child's size and places the child at the origin.
        return scope.layout(placeable.width, placeable.height) {
            placeable.place(IntOffset.Zero.x, IntOffset.Zero.y)
        }
    }

    override fun markDirty() {
        needsLayout = true
        invalidateMeasurement()
    }

    /**
     * Throws when read before resolveFont or refreshResolvedStyle has set the style.
     */
    val resolvedStyleOrThrow: TextStyle
    get() = resolvedStyle ?: throwIllegalArgumentExceptionForNullCheck("Resolved style is not set.")

    override fun refreshResolvedStyle() {
        resolvedStyle = resolveDefaults(style, requireLayoutDirection())
        needsLayout = true
        invalidateMeasurement()
    }

}
