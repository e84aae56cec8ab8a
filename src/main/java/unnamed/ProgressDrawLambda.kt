/*
 * Draw callback that casts its untyped constructor arguments according to kind and paints into the
 * given scope. The image branch translates the transform, draws, and translates back. The arc
 * branch turns a progress fraction into ArcValues, rotates the transform about the scope's centre,
 * and draws a stroked arc and its dots. It then hands the saved canvas count to restore. An
 * argument of the wrong type fails with a ClassCastException at its cast.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

// Kind 0 draws an image shifted by the rect's top-left corner; any other kind draws the progress arc with its dots.
class ProgressDrawLambda(
    val anchor: Any,
    val content: Any,
    val size: Long,
    val tint: Any,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> { val rect = anchor as Rect2
            val imageRef = content as ValueHolder
            val colorFilter = tint as ColorFilter
            val contentScope = scope as Event3
            contentScope.prepare()
            val left = rect.left
            val top = rect.top

            val drawState = contentScope.state
            (drawState.drawContext.transform as MultiTypeWrapper).moveBy(left, top)
            // The shift by the rect's corner is undone in finally, so the transform is restored
            // even if drawImage throws.
            try {
                contentScope.drawImage(
                    image = imageRef.value as ImageBitmapHolder,
                    srcSize = size,
                    colorFilter = colorFilter
                )
            } finally {
                (drawState.drawContext.transform as MultiTypeWrapper).moveBy(-left, -top)
            } }
        else -> { val progress = anchor as ConnectionState
            val alphaState = content as DerivedStateHolder
            // In this branch, the Long size field is used as the colour for both the arc and the
            // dots' line brush.
            val color = size
            val dotColor = tint as PathExtensions
            val drawScope = scope as DrawScope
            // The fraction is current progress over maxProgress; a maxProgress of 0 gives Infinity
            // or NaN through float division instead of throwing.
            val fraction = (progress.progressState.value as Number).toFloat() / (progress.maxProgress()).toFloat()
            // Only progress above 0.4 counts, scaled by 5/3, so that 0.4..1.0 maps to 0..1; for
            // example, a fraction of 0.7 gives (0.7 − 0.4) × 5 / 3 = 0.5, and anything above 1 is
            // first clamped to 1.
            val clamped = min(1.0f, fraction) - 0.4f
            val nonNegative = max(clamped, 0.0f)
            val scaled = nonNegative * 5.0f
            val adjustedPercent = scaled / 3.0f

            // Overshoot is how far |fraction| exceeds 1, kept within 0..2; for example, a fraction
            // of 1.5 gives 0.5.
            var overshoot = (abs(fraction) - 1.0f).coerceAtLeast(0.0f)
            if (overshoot > 2.0f) { overshoot = 2.0f }

            val base = adjustedPercent * 0.4f
            val offset = -0.25f
            // o − o²/4 rises from 0 at o = 0 to 1 at o = 2; for example, o = 0.5 gives 0.5 −
            // 0.0625 = 0.4375.
            val tension = overshoot - overshoot.pow(2) / 4
            val sum = base + offset + tension
            // For a fraction of 0.7: base 0.2, offset −0.25, tension 0, so rotation = −0.05 × 0.5
            // = −0.025. The start angle is then −9°, and the end angle is 360 × (−0.025 + 0.4) =
            // 135°, a sweep of 144°.
            val rotation = sum * 0.5f
            val opacity = min(1.0f, adjustedPercent)
            val arcValues = ArcValues(
                scale = rotation,
                startAngle = 360f * rotation,
                endAngle = 360f * (rotation + adjustedPercent * 0.8f),
                opacity = opacity
            )

            val alpha = (alphaState.value as Number).toFloat()

            // The transform is rotated by arcValues.scale, the same rotation value whose 360-fold
            // gives the arc's start angle.
            val arcRotation = arcValues.scale
            val pivot = drawScope.center()
            val drawContext = drawScope.drawContext()
            // savedCount is read before save() and handed to restore in finally, whether or not
            // drawing throws.
            val savedCount = drawContext.saveCount()
            drawContext.canvas().save()
            try {
                (drawContext.transform as MultiTypeWrapper).rotateAround(arcRotation, pivot)
                val dotInset = drawScope.toPx(ProgressDefaults.dotInset)
                val strokeWidth = ProgressDefaults.strokeWidth
                val strokeWidthPx = drawScope.toPx(strokeWidth)
                // The stroke's centre line sits half a stroke width beyond dotInset, so the
                // stroke's inner edge lies exactly dotInset from the centre.
                val radius = (dotInset + (strokeWidthPx / 2.0f))
                val center = SizeUtils.getCenter_uvyYCjk(drawScope.size)
                // The packed Long holds the x float bits in its high 32 bits and the y float bits
                // in its low 32 bits.
                val centerX = Float.fromBits((center shr 32).toInt())
                val centerY = Float.fromBits((center and 4294967295L).toInt())
                // This square has side 2 × radius around the centre; its corner and size bound the
                // arc, and the same rect is passed to drawDots.
                val topLeft = Rect2(
                    left = centerX - radius,
                    top = centerY - radius,
                    right = centerX + radius,
                    bottom = centerY + radius
                )
                val startAngle = arcValues.startAngle
                val endAngle = arcValues.endAngle
                val sweep = endAngle - startAngle
                val topLeft2 = topLeft.topLeft()
                val size = topLeft.size()
                val strokeWidthPx2 = drawScope.toPx(strokeWidth)
                val style = StrokeStyle(
                    width = strokeWidthPx2,
                    cap = StrokeCaps.arcCap
                )
                drawScope.drawArc(
                    color = color,
                    startAngle = startAngle,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = topLeft2,
                    size = size,
                    alpha = alpha,
                    style = style
                )
                ProgressDefaults.drawDots(
                    drawScope = drawScope,
                    endColor = dotColor,
                    circleArcRect = topLeft,
                    lineBrush = color,
                    arcOpacity = alpha,
                    arcValues = arcValues
                )
            } finally {
                restore(drawContext, savedCount)
            }
        } }
    }
}
