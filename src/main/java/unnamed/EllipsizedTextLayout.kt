/*
 * Builds an Android text layout for one width and wraps it with padding and last-line corrections
 * for measuring and cursor positions. The constructor resolves alignment and direction. It picks a
 * boring layout only when boring metrics exist, the intrinsic width fits and no ellipsis marker
 * span is present; otherwise it builds a static layout. It then derives line count, ellipsis
 * state, paddings and last-line metrics once. Later line queries add these values to the raw
 * layout results, so they rely on init having finished. The cursor helper is built on first use
 * and reused.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.os.Trace
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class EllipsizedTextLayout(
    text: CharSequence,
    requestedWidth: Float,
    paint: TextPaint,
    alignment: Int = 0,
    ellipsize: TextUtils.TruncateAt? = null,
    textDirection: Int = 2,
    spacingMultiplier: Float = 1f,
    spacingAdd: Float = 0f,
    val includePadding: Boolean = false,
    val useFallbackLineSpacing: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    breakStrategy: Int = 0,
    hyphenationFrequency: Int = 0,
    justificationMode: Int = 0,
    firstLineIndent: Int = 0,
    ellipsisWidth: Int = 0,
    leftIndents: IntArray? = null,
    rightIndents: IntArray? = null,
    metricsProvider: MetricsProvider = MetricsProvider(
        text,
        paint,
        textDirection
    )
) {
    private val ellipsize = ellipsize
    private val ellipsizedLeftPadding: Float
    private val ellipsizedRightPadding: Float
    private val topPadding: Int
    private val bottomPadding: Int
    private val bounds = Rect()
    private var layoutHelper: LayoutCursorHelper? = null
    val lineCount: Int
    private val useBoringLayout: Boolean
    private val hasEllipsis: Boolean
    private val lastLineMetrics: Paint.FontMetricsInt?
    val layout: Layout
    private val lastLineExtra: Int

    init {
        val textLen = text.length
        val directionHeuristic = EllipsizeLayoutHelper.getTextDirectionHeuristic(textDirection)
        // Codes 0 to 4 select an alignment; any other code falls back to ALIGN_NORMAL.
        val resolvedAlignment = when (alignment) {
            0 -> Layout.Alignment.ALIGN_NORMAL
            1 -> Layout.Alignment.ALIGN_OPPOSITE
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> AlignmentHelper.alignLeft
            4 -> AlignmentHelper.alignRight
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // The text counts as ellipsized when an EllipsisSpanMarker span begins before its end.
        // nextSpanTransition returns textLen when no such span exists.
        val ellipsized =
            text is Spanned && text.nextSpanTransition(
                -1,
                textLen,
                EllipsisSpanMarker::class.java
            ) < textLen
        // endSection sits in finally, so a throwing layout factory still closes the trace section.
        Trace.beginSection("TextLayout:initLayout")
        val layout = try {
            val boring = metricsProvider.boringMetrics
            // The width is rounded up, so a request of 100.2 px gives a layout width of 101.
            val intLineWidth = ceil(requestedWidth.toDouble()).toFloat().toInt()
            // Text wider than requestedWidth, text without boring metrics, or text carrying an
            // ellipsis marker always goes to the static layout.
            if (boring != null && metricsProvider.maxIntrinsicWidth <= requestedWidth && !ellipsized) {
                this.useBoringLayout = true
                BoringTextLayoutFactory.create(
                    text,
                    paint,
                    intLineWidth,
                    boring,
                    resolvedAlignment,
                    includePadding,
                    useFallbackLineSpacing,
                    ellipsize,
                    intLineWidth
                )
            } else {
                this.useBoringLayout = false
                StaticLayoutFactory.createStaticLayout(
                    text,
                    intLineWidth,
                    0,
                    paint,
                    text.length,
                    directionHeuristic,
                    resolvedAlignment,
                    maxLines,
                    ellipsize,
                    intLineWidth,
                    spacingMultiplier,
                    spacingAdd,
                    ellipsisWidth,
                    includePadding,
                    useFallbackLineSpacing,
                    breakStrategy,
                    hyphenationFrequency,
                    justificationMode,
                    firstLineIndent,
                    leftIndents,
                    rightIndents
                )
            }
        } finally {
            Trace.endSection()
        }

        this.layout = layout
        // Caps the count at maxLines, so a 5-line layout with maxLines 3 reports 3.
        this.lineCount = min(layout.lineCount, maxLines)
        // Ellipsis is assumed only when the line limit is reached and the last kept line either
        // has ellipsized characters or ends before the text does, for example ending at 40 in a
        // 60-char text.
        this.hasEllipsis =
            lineCount >= maxLines && (layout.getEllipsisCount(lineCount - 1) > 0 || layout.getLineEnd(
                lineCount - 1
            ) != text.length)
        val lineHeightSpans = EllipsizeLayoutHelper.getLineHeightSpans(this)
        // Both trim flags come from the first line height span only, and they count only when its
        // mode is Trim.
        val trimFirstLineTop =
            lineHeightSpans?.firstOrNull()?.let { it.trimFirstLineTop && it.trimMode == LineHeightStyleMode.Trim } == true
        val trimLastLineBottom =
            lineHeightSpans?.firstOrNull()
                ?.let { it.trimLastLineBottom && it.trimMode == LineHeightStyleMode.Trim } == true
        // Paddings derived from the layout are skipped only when both the top and the bottom are
        // trimmed.
        val totalVerticalPadding =
            if (!trimFirstLineTop || !trimLastLineBottom) EllipsizeLayoutHelper.getVerticalPaddings(
                this
            ) else EllipsizeLayoutHelper.ZeroPadding
        val topPadding = if (trimFirstLineTop) 0 else VerticalPaddingValue.getTopPadding(
            totalVerticalPadding
        )
        val bottomPadding =
            if (trimLastLineBottom) 0 else VerticalPaddingValue.getBottomPadding(
                totalVerticalPadding
            )
        val verticalPadding =
            if (trimFirstLineTop && trimLastLineBottom) EllipsizeLayoutHelper.ZeroPadding
            else EllipsizeLayoutHelper.VerticalPaddings(topPadding, bottomPadding)
        val heightSpanPadding =
            lineHeightSpans?.let {
                EllipsizeLayoutHelper.getLineHeightPaddings(it)
            } ?: EllipsizeLayoutHelper.ZeroPadding
        // Each side keeps the larger of the layout padding and the span padding, so 3 and 5 give
        // 5.
        this.topPadding = max(
            VerticalPaddingValue.getTopPadding(verticalPadding),
            VerticalPaddingValue.getTopPadding(heightSpanPadding)
        )
        this.bottomPadding = max(
            VerticalPaddingValue.getBottomPadding(verticalPadding),
            VerticalPaddingValue.getBottomPadding(heightSpanPadding)
        )
        val lastLineMetrics = EllipsizeLayoutHelper.getLastLineMetrics(
            this@EllipsizedTextLayout,
            paint,
            directionHeuristic,
            lineHeightSpans
        )
        // Measured before the last line metrics are stored, so the line height comes from the layout itself
        this.lastLineExtra =
            if (lastLineMetrics == null) 0 else lastLineMetrics.bottom - (getLineBottom(lineCount - 1) - getLineTop(
                lineCount - 1
            )).toInt()
        this.lastLineMetrics = lastLineMetrics
        // Ellipsis paddings are read from the last kept line and later added only to that line's
        // horizontal positions.
        this.ellipsizedLeftPadding = getEllipsizedLeftPadding(layout, lineCount - 1)
        this.ellipsizedRightPadding = getEllipsizedRightPadding(layout, lineCount - 1)
    }

    fun getLineBaseline(lineIndex: Int): Float {
        // With replaced metrics, the last line's baseline is its top minus the ascent.
        // FontMetricsInt ascent is negative, so the baseline lands below the top.
        return topPadding + (if (lineIndex == lineCount - 1 && lastLineMetrics != null) {
            layout.getLineTop(lineIndex).toFloat() - lastLineMetrics.ascent
        } else {
            layout.getLineBaseline(lineIndex).toFloat()
        })
    }

    fun getLineBottom(lineIndex: Int): Float {
        return if (lineIndex == lineCount - 1 && lastLineMetrics != null) layout.getLineBottom(
            lineIndex - 1
        )
            .toFloat() + lastLineMetrics.bottom
        else (topPadding +
                layout.getLineBottom(lineIndex) +
                if (lineIndex == lineCount - 1) {
                    // bottomPadding is added only under the last line; earlier lines get
                    // topPadding alone.
                    bottomPadding
                } else {
                    0
                }).toFloat()
    }

    fun getLineEndNonEllipsized(line: Int): Int {
        // With END truncation, an ellipsized line reports the full text length as its end, which
        // counts the hidden characters as part of it.
        return if (EllipsizeLayoutHelper.isLineEllipsized(
                layout,
                line
            ) && ellipsize === TextUtils.TruncateAt.END
        ) layout.text.length else layout.getLineEnd(
            line
        )
    }

    fun getLineTop(line: Int): Float {
        return layout.getLineTop(line)
            .toFloat() + (if (line == 0) 0 else topPadding)
    }

    val height: Int
        get() {

            // When ellipsized, the height stops at the bottom of the last kept line instead of the
            // full layout height. Both paddings and lastLineExtra are then added to it.
            return (if (hasEllipsis) layout.getLineBottom(lineCount - 1) else layout.height) + topPadding + bottomPadding + lastLineExtra
        }

    /**
     * Created on first use and then stored, so later cursor queries reuse one helper.
     */
    val layoutHelperCached: LayoutCursorHelper get() = layoutHelper ?: LayoutCursorHelper(layout).also { layoutHelper = it }

    fun getLineEndPadding(line: Int): Float {
        // Only the last line carries the left and right ellipsis paddings; every other line
        // returns 0.
        return if (line == lineCount - 1) ellipsizedLeftPadding + ellipsizedRightPadding else 0f
    }

    fun getCoercedLine(offset: Int): Int {
        val lineCount = this.lineCount
        if (lineCount <= 0) {
            return 0
        }
        val rawLine = layout.getLineForOffset(offset)
        return if (rawLine > lineCount - 1) {
            lineCount - 1
        } else {
            rawLine
        }
    }

    /**
     * Returns the horizontal position of the cursor at an offset, plus the ellipsis padding of its line.
     *
     * @param offset offset in the content
     * @param isPrimary true for the primary horizontal position, false for the secondary one
     * @param isLeftModifier forwarded to the layout helper's position lookup
     */
    private fun getHorizontalPosition(offset: Int, isPrimary: Boolean, isLeftModifier: Boolean): Float {
        return layoutHelperCached.getHorizontalPosition(offset, isPrimary, isLeftModifier) + getLineEndPadding(
            getCoercedLine(
                offset
            )
        )

    }

    fun getPrimaryHorizontal(offset: Int, isLeftModifier: Boolean = false) = getHorizontalPosition(
        offset,
        isPrimary = true,
        isLeftModifier
    )

    fun getSecondaryHorizontal(offset: Int, isLeftModifier: Boolean = false) =
        getHorizontalPosition(
            offset,
            isPrimary = false,
            isLeftModifier
        )

}
