package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * LineHeightSpan which allows to set specific line height for a text by positioning text vertically
 * between lines
 *
 * Note, that it is important to set all auxiliary properties (lineHeight, trim, topRatio etc)
 * for [LineHeightStyleSpan] to understand how to position text properly
 *
 * @param [lineHeight] Line height, in pixels
 * @param [startIndex] Start index of the range styled with the [LineHeightStyleSpan]
 * @param [endIndex] End index of the range styled with the [LineHeightStyleSpan]
 * @param [trimFirstLineTop] Whether to apply trimming for the first line in the paragraph or not
 * @param [trimLastLineBottom] Whether to apply trimming for the last line in the paragraph or not
 * @param [topRatio] Text position configuration to be used to calculate position of the text
 * within enlarged/shrunk line of text (if needed). Should be between `[0..1]` range or `-1`. When `-1` is used,
 * the ratio of the font ascent to the font line height is used.
 * @param [trimMode] Mode deciding how the line height adjustment is applied to the first/last lines
 */
internal class LineHeightStyleSpan(
    val lineHeight: Float,
    val startIndex: Int,
    val endIndex: Int,
    val trimFirstLineTop: Boolean,
    val trimLastLineBottom: Boolean,
    val topRatio: Float,
    val trimMode: LineHeightStyleMode,
) : LineHeightSpan {

    /**
     * Only values in 0..1 or exactly -1 are accepted, so a bad ratio fails at construction instead
     * of mispositioning text during layout.
     */
    init {
        val isRatioInRange = topRatio in 0f..1f
        val isTopRatioDefault = topRatio == -1f
        if (!isRatioInRange && !isTopRatioDefault) {
            throwIllegalStateException("topRatio should be in [0..1] range or -1")
        }
    }

    /**
     * If we already called [chooseHeight] once for this styled range. Set to Int.MIN_VALUE until then
     */
    var firstAscent = Int.MIN_VALUE
    /**
     * Ascent and descent for lines inside the range that are neither its first nor its last line.
     * They stay Int.MIN_VALUE until the first chooseHeight call that reaches the calculation.
     */
    var ascentOverride = Int.MIN_VALUE
    var descentOverride = Int.MIN_VALUE
    var lastDescent = Int.MIN_VALUE

    /**
     * Space added above the first line and below the last line when that end is not trimmed. In
     * Minimum and Tight handling both stay 0.
     */
    var topExtra: Int = 0
    var bottomExtra: Int = 0

    /**
     * The new span starts with unset metrics, so heights are recomputed for the new range rather
     * than reused.
     */
    internal fun copy(
        startIndex: Int,
        endIndex: Int,
        trimFirstLineTop: Boolean = this.trimFirstLineTop
    ) = LineHeightStyleSpan(
        lineHeight,
        startIndex,
        endIndex,
        trimFirstLineTop,
        trimLastLineBottom,
        topRatio,
        trimMode
    )

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // If span line height is zero, there is nothing to do
        val fontHeight = fm.lineHeight()
        // A zero or negative font height leaves fm untouched.
        if (fontHeight <= 0) return

        // A single line spanning the whole range with both ends trimmed keeps the font's own
        // metrics. Tight mode still goes through the calculation.
        val needFullTrim =
            start == startIndex && end == endIndex && trimFirstLineTop && trimLastLineBottom &&
                trimMode != LineHeightStyleMode.Tight

        if (needFullTrim) {
            return
        }

        // Prevents multiple calls for the same span
        if (firstAscent == Int.MIN_VALUE) {
            // Rounds up so the line is never shorter than requested, e.g. 20.4 becomes 21.
            val lineHeightCeil = ceil(lineHeight).toInt()
            // Positive when the line should be enlarged, negative when shrunk
            val need = lineHeightCeil - fontHeight
            if (trimMode == LineHeightStyleMode.Minimum && need <= 0) {
                // Keep the font's own ascent/descent when the line height is not larger than the font
                firstAscent = fm.ascent
                ascentOverride = firstAscent
                descentOverride = fm.descent
                lastDescent = descentOverride

                topExtra = 0
                bottomExtra = 0
            } else {

                // When topRatio is -1, the ratio of the ascent to the font line height is used
                val ratio = topRatio.takeIf { it != -1f } ?: (abs(fm.ascent.toFloat()) /
                    fm.lineHeight().toFloat())

                // Enlarging example: ascent -16, descent 4 (height 20), lineHeight 30, ratio 0.8.
                // need = 10 and ascentDiff = ceil(0.2 * 10) = 2, so descent becomes 6 and ascent
                // becomes -24. Shrinking: ceil rounds toward zero for negative values.
                val ascentDiff = when {
                    // shrink the height of the text
                    need <= 0 -> ceil(need * ratio).toInt()
                    // expand the height of the text
                    else -> ceil((1 - ratio) * need).toInt()
                }

                descentOverride = fm.descent + ascentDiff
                ascentOverride = descentOverride - lineHeightCeil
                when {
                    // need to trim both ends
                    trimMode == LineHeightStyleMode.Fixed || need >= 0 -> {
                        firstAscent = if (trimFirstLineTop) fm.ascent else ascentOverride
                        lastDescent =
                            if (trimLastLineBottom) fm.descent else descentOverride
                        topExtra =
                            (if (trimFirstLineTop) 0 else fm.ascent - firstAscent)
                        bottomExtra =
                            (if (trimLastLineBottom) 0 else lastDescent - fm.descent)
                    }

                    // Reached only when need is negative, because Minimum with need <= 0 returned
                    // earlier. A trimmed end takes the smaller extent and an untrimmed end the
                    // larger one.
                    trimMode == LineHeightStyleMode.Tight -> {
                        firstAscent = when {
                            trimFirstLineTop -> max(fm.ascent, ascentOverride)
                            else -> min(fm.ascent, ascentOverride)
                        }
                        lastDescent = when {
                            trimLastLineBottom -> min(fm.descent, descentOverride)
                            else -> max(fm.descent, descentOverride)
                        }
                        topExtra = 0
                        bottomExtra = 0
                    }
                }
            }
        }

        // If trimming is present - adjust ascent/descent for the span
        fm.ascent = if (start == startIndex) {
            firstAscent
        } else {
            ascentOverride
        }
        fm.descent = if (end == endIndex) {
            lastDescent
        } else {
            descentOverride
        }
    }
}
