/*
 * Builds a StaticLayout through StaticLayout.Builder, with a default for every option. Settings
 * available on every level are applied directly. Justification is passed on through a helper. The
 * fallback line-spacing, line-break config and bounds calls each run only when the device's SDK
 * level is at least 28, 33 or 35 respectively.
 */
package unnamed

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object StaticLayoutFactory {
    private val layoutHelper = LayoutHelper()

    /**
     * By default the whole text is laid out with unlimited lines, no ellipsis, single spacing, no
     * extra padding and no hyphenation, and the ellipsized width follows width.
     */
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        start: Int = 0,
        end: Int = text.length,
        direction: TextDirectionHeuristic = TextDefaults.textDirection,
        alignment: Layout.Alignment = TextDefaults.alignment,
        maxLines: Int = Int.MAX_VALUE,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width,
        spacingMultiplier: Float = 1f,
        spacingAdd: Float = 0f,
        justificationMode: Int = Layout.JUSTIFICATION_MODE_NONE,
        includePad: Boolean = false,
        useLineSpacingFromFallbacks: Boolean = true,
        breakStrategy: Int = 0,
        lineBreakStyle: Int = 0,
        lineBreakWordStyle: Int = 0,
        hyphenationFrequency: Int = Layout.HYPHENATION_FREQUENCY_NONE,
        indentStart: IntArray? = null,
        indentEnd: IntArray? = null
    ): StaticLayout {
        val builder = StaticLayout.Builder.obtain(
            text, start, end,
            paint, width
        ).apply {
            setTextDirection(direction)
            setAlignment(alignment)
            setMaxLines(maxLines)
            setEllipsize(ellipsize)
            setEllipsizedWidth(ellipsizedWidth)
            // The builder takes the additive spacing first and the multiplier second, which is the
            // reverse of this function's parameter order.
            setLineSpacing(spacingAdd, spacingMultiplier)
            setIncludePad(includePad)
            setBreakStrategy(breakStrategy)
            setHyphenationFrequency(hyphenationFrequency)
            setIndents(indentStart, indentEnd)
        }

        JustificationHelper.setJustificationMode(builder, justificationMode)

        // The helper is only called from API 28 on, so older devices skip it and keep the
        // builder's default.
        if (Build.VERSION.SDK_INT >= 28) {
            LineSpacingHelper.setUseLineSpacingFromFallbacks(builder, useLineSpacingFromFallbacks)
        }

        // From API 33 on, the two line-break style integers are handed to the helper together.
        if (Build.VERSION.SDK_INT >= 33) {
            LineBreakHelper.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
        }

        if (Build.VERSION.SDK_INT >= 35) {
            BoundsHelper.disableUseBoundsForWidth(builder)
        }

        // Every setting, including the level-dependent ones, must be applied before build.
        return builder.build()
    }
}
