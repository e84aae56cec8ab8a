/*
 * Wraps Android's BoringLayout for single-line text. isBoring returns metrics only when the
 * direction heuristic does not read the text as right-to-left. create turns those metrics into a
 * layout.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

internal object BoringLayoutFactory {
    @JvmStatic
    fun create(
        text: CharSequence,
        p: TextPaint,
        outerWidth: Int,
        align: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        boring: BoringLayout.Metrics,
        includePad: Boolean,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = outerWidth,
    ): BoringLayout = BoringLayout(
        text, p, outerWidth, align, spacingMult, spacingAdd,
        boring, includePad, ellipsize, ellipsizedWidth,
    )

    @JvmStatic
    fun isBoring(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic,
    ): BoringLayout.Metrics? =
        if (!textDir.isRtl(text, 0, text.length)) {
            // With null metrics passed, the platform creates a new Metrics object, and it returns
            // null when the text is not boring.
            BoringLayout.isBoring(text, paint, null)
        } else {
            // Right-to-left text always yields null here, so callers must use another layout type
            // for it even when it is otherwise boring.
            null
        }
}
