/*
 * Adds or draws a Compose Outline on a Path, a Canvas or a DrawScope by branching on its three
 * kinds: rectangle, rounded rectangle and generic path. A rounded outline is drawn from its
 * roundRectPath when that is non-null, and otherwise as a round rect with one radius taken from
 * the bottom-left corner. Rect.toSize supplies the width and height that the DrawScope rectangle
 * calls need alongside a top-left offset. The brush and color overloads follow the same branches.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * For example, a Rect spanning left 10, top 20, right 50 and bottom 80 gives Size(40, 60).
 */
fun Rect.toSize(): Size {
    return Size(width = right - left, height = bottom - top)
}

/**
 * The outline is appended to whatever the path already holds; calling this twice adds the shape
 * twice.
 */
fun Path.addOutline(outline: Outline) {
    when (outline) {
        is Outline.Rectangle -> addRect(outline.rect)
        is Outline.Rounded -> addRoundRect(outline.roundRect)
        is Outline.Generic -> addPath(outline.path)
    }
}

/**
 * Each branch draws with the given paint, so stroke or fill comes from the paint, not from the
 * outline.
 */
fun Canvas.drawOutline(outline: Outline, paint: Paint) = when (outline) {
    is Outline.Rectangle -> drawRect(outline.rect, paint)
    is Outline.Rounded ->
        if (outline.roundRectPath != null) drawPath(outline.roundRectPath, paint)
        else drawRoundRect(
            outline.roundRect.left,
            outline.roundRect.top,
            outline.roundRect.right,
            outline.roundRect.bottom,
            outline.roundRect.bottomLeftCornerRadius.x,
            outline.roundRect.bottomLeftCornerRadius.y,
            paint
        )
    is Outline.Generic -> drawPath(outline.path, paint)
}

fun DrawScope.drawOutline(
    outline: Outline,
    brush: Brush,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {
    when (outline) {
        is Outline.Rectangle -> {
            // DrawScope draws a rectangle from a top-left offset plus a size, not from four edges.
            val topLeft = Offset(outline.rect.left, outline.rect.top)
            val size = outline.rect.toSize()
            drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)
        }
        is Outline.Rounded -> {
            if (outline.roundRectPath != null) {
                drawPath(outline.roundRectPath, brush, alpha, style, colorFilter, blendMode)
            } else {
                // Uses the bottom-left corner radius for all corners
                val radius = outline.roundRect.bottomLeftCornerRadius.x
                val topLeft = Offset(outline.roundRect.left, outline.roundRect.top)
                val size = Size(outline.roundRect.width, outline.roundRect.height)
                val cornerRadius = CornerRadius(radius, radius)
                drawRoundRect(
                    brush, topLeft, size, cornerRadius, alpha, style,
                    colorFilter, blendMode
                )
            }
        }
        is Outline.Generic -> {
            drawPath(outline.path, brush, alpha, style, colorFilter, blendMode)
        }
    }
}

/**
 * Same dispatch as the brush overload, drawing with a solid color instead.
 */
fun DrawScope.drawOutline(
    outline: Outline,
    color: Color,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {
    when (outline) {
        is Outline.Rectangle -> {
            val topLeft = Offset(outline.rect.left, outline.rect.top)
            val size = outline.rect.toSize()
            drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode)
        }
        is Outline.Rounded -> {
            if (outline.roundRectPath != null) {
                drawPath(outline.roundRectPath, color, alpha, style, colorFilter, blendMode)
            } else {
                // Uses the bottom-left corner radius for all corners
                val radius = outline.roundRect.bottomLeftCornerRadius.x
                val topLeft = Offset(outline.roundRect.left, outline.roundRect.top)
                val size = Size(outline.roundRect.width, outline.roundRect.height)
                val cornerRadius = CornerRadius(radius, radius)
                drawRoundRect(
                    color, topLeft, size, cornerRadius, style, alpha,
                    colorFilter, blendMode
                )
            }
        }
        is Outline.Generic -> {
            drawPath(outline.path, color, alpha, style, colorFilter, blendMode)
        }
    }
}
