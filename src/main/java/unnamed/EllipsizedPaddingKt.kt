/*
 * Computes extra padding for an ellipsized Layout line so that its visible text plus the ellipsis
 * character lines up. Left padding applies only to left-to-right paragraphs with a negative line
 * left, and right padding only to right-to-left lines whose right edge exceeds the width. Both
 * measure the text up to the ellipsis start, add the ellipsis width from the paint, and halve the
 * free space for centered alignment.
 */
@file:JvmName("EllipsisPaddingKt")

package unnamed

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

fun Layout.getEllipsizedLeftPadding(lineNum: Int, paint: Paint = getPaint()): Float {
    val lineLeft = getLineLeft(lineNum)
    // Zero for lines that are not ellipsized, not left-to-right, or whose left edge is not
    // negative.
    return if (!isLineEllipsized(lineNum) || getParagraphDirection(lineNum) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0) {
        0f
    } else {
        val lineStart = getLineStart(lineNum)
        val left = getPrimaryHorizontal(getEllipsisStart(lineNum) + lineStart) - lineLeft
        val contentWidth = left + paint.measureText("\u2026")
        val startPadding: Float
        when (getParagraphAlignment(lineNum)) {
            Layout.Alignment.ALIGN_CENTER -> {
                // Example: lineLeft -20, width 100, contentWidth 60 gives 20 + (100 - 60) / 2 =
                // 40.
                startPadding = abs(lineLeft) + (width - contentWidth) / 2
            }
            else -> {
                // Same numbers without centering give 20 + 40 = 60.
                startPadding = abs(lineLeft) + width - contentWidth
            }
        }
        startPadding
    }
}

fun Layout.getEllipsizedRightPadding(lineNum: Int, paint: Paint = getPaint()): Float {
    return if (!isLineEllipsized(lineNum)) {
        0f
    } else {
        val paragraphDirection = getParagraphDirection(lineNum).toFloat()
        // Direction is compared as floats. Zero unless the paragraph is right-to-left and the line
        // reaches past the width.
        if (paragraphDirection != Layout.DIR_RIGHT_TO_LEFT.toFloat() || width >= getLineRight(lineNum)) {
            0f
        } else {
            val lineStart = getLineStart(lineNum)
            val right = getLineRight(lineNum) - getPrimaryHorizontal(getEllipsisStart(lineNum) + lineStart)
            val contentWidth = right + paint.measureText("\u2026")
            val endPadding: Float
            when (getParagraphAlignment(lineNum)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    endPadding = width - getLineRight(lineNum) - (width - contentWidth) / 2
                }
                else -> {
                    endPadding = width - getLineRight(lineNum) - (width - contentWidth)
                }
            }
            endPadding
        }
    }
}
