/*
 * Base class for things drawn into a DrawScope at a requested size, with optional alpha and color
 * filter. draw remembers the last alpha, filter and layout direction and reacts only when they
 * change. A changed alpha or filter is first offered to applyAlpha or applyColorFilter; if that
 * returns false, the value is put on a shared Paint and hasPaintOverride is set, so onDraw runs
 * inside a saveLayer with that paint. The scope is inset to the requested size around onDraw, and
 * the inset is undone in a finally block.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {
    /**
     * Created lazily by draw and reused on later calls; it carries whatever alpha and color filter
     * subclasses did not apply themselves.
     */
    open var paint: Paint? = null

    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        return false
    }

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
    }

    open fun applyAlpha(alpha: Float): Boolean {
        return false
    }

    var hasPaintOverride: Boolean = false

    abstract fun onDraw(drawScope: DrawScope)

    /**
     * draw never calls this; the caller picks the size.
     */
    abstract fun getIntrinsicSize(): Size

    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null
    ) {
        var paint: Paint? = null
        // Example: a subclass whose applyAlpha returns false, drawn at alpha 0.5, gets a paint
        // with alpha 0.5 and hasPaintOverride set. A second draw at 0.5 skips this block, and a
        // draw back at 1.0 sets the paint's alpha to 1 and clears the flag.
        if (this.alpha != alpha) {
            if (applyAlpha(alpha).not()) {
                if (alpha == 1.0f) {
                    val paint2 = this.paint
                    if (paint2 != null) {
                        paint2.alpha = alpha
                    }
                    hasPaintOverride = false
                } else {
                    var paint = this.paint
                    if (paint == null) {
                        paint = Paint()
                        this.paint = paint
                    }
                    paint.alpha = alpha
                    hasPaintOverride = true
                }
            }
            this.alpha = alpha
        }
        // A null filter is cleared from paint; any other filter is set on paint unless
        // applyColorFilter takes it.
        if (this.colorFilter != colorFilter) {
            if (applyColorFilter(colorFilter).not()) {
                if (colorFilter == null) {
                    val paint2 = this.paint
                    if (paint2 != null) {
                        paint2.colorFilter = null
                    }
                    hasPaintOverride = false
                } else {
                    var paint = this.paint
                    if (paint == null) {
                        paint = Paint()
                        this.paint = paint
                    }
                    paint.colorFilter = colorFilter
                    hasPaintOverride = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        // onLayoutDirectionChanged runs only when the direction differs from the last draw,
        // starting from Ltr.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Example: a 100 by 80 scope and a size of 60 by 40 give dx 40 and dy 40, so insetting
        // right and bottom leaves a 60 by 40 area at the top left.
        val dx = drawScope.size.width - size.width
        val dy = drawScope.size.height - size.height
        drawScope
            .drawContext
            .transform
            .inset(
                left = 0.0f,
                top = 0.0f,
                right = dx,
                bottom = dy
            )
        try {
            // Alpha 0 or an empty size skips onDraw, but the finally block still undoes the inset.
            if (alpha > 0.0f) {
                var matches = false
                if (size.width > 0.0f && size.height > 0.0f) {
                    matches = true
                }
                if (matches) {
                    if (hasPaintOverride) {
                        paint = this.paint
                        if (paint == null) {
                            paint = Paint()
                            this.paint = paint
                        }
                        val layerPaint = paint
                        val layerBounds = Rect(
                            offset = Offset.Zero,
                            size = size
                        )
                        val canvas = drawScope.drawContext.canvas
                        try {
                            canvas.saveLayer(
                                bounds = layerBounds,
                                paint = layerPaint
                            )
                            onDraw(drawScope)
                        } finally {
                            // restore pairs with saveLayer even when onDraw throws.
                            canvas.restore()
                        }
                    } else {
                        onDraw(drawScope)
                    }
                }
            }
        } finally {
            // Negative insets reverse the earlier inset, so the scope is left as it was.
            drawScope
                .drawContext
                .transform
                .inset(
                    left = -0.0f,
                    top = -0.0f,
                    right = -dx,
                    bottom = -dy
                )
        }
    }

    var alpha: Float = 1.0f
    var colorFilter: ColorFilter? = null
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
}
