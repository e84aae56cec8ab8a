/*
 * Thin static wrappers that forward BoringLayout measurement and creation to BoringLayoutMaker,
 * plus a direct reader of a layout's fallback line spacing flag; create takes non-null Metrics, so
 * a null result from isBoring has to be handled before create is called.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/**
 * Static entry points for measuring and creating [BoringLayout]s through [BoringLayoutMaker].
 */
object BoringLayoutHelper {
    /**
     * Delegates to BoringLayoutMaker; a null result means no Metrics are available to hand to
     * create.
     */
    @JvmStatic
    fun isBoring(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic
    ): BoringLayout.Metrics? = BoringLayoutMaker.isBoring(text, paint, textDir)

    @JvmStatic
    fun create(
        text: CharSequence,
        paint: TextPaint,
        outerWidth: Int,
        align: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: BoringLayout.Metrics,
        includePad: Boolean,
        useFallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = outerWidth
    ): BoringLayout = BoringLayoutMaker.create(
        text,
        paint,
        outerWidth,
        align,
        spacingMult,
        spacingAdd,
        metrics,
        includePad,
        useFallbackLineSpacing,
        ellipsize,
        ellipsizedWidth
    )

    /**
     * Reads the property from the layout itself rather than going through BoringLayoutMaker.
     */
    @JvmStatic
    fun isFallbackLineSpacingEnabled(layout: BoringLayout): Boolean = layout.isFallbackLineSpacingEnabled
}
