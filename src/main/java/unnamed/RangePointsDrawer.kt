/*
 * Draws a horizontal range indicator: a base line, a second segment between two fractions of that
 * line, and one dot per value, coloured by whether the value lies within the bounds. Every point
 * uses the y taken from the low 32 bits of E0(). Along x, the line runs from startX to the high
 * half of f() minus startX, and the ends are swapped in right-to-left layout.
 */
package unnamed

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat

internal class RangePointsDrawer(
    private val startX: Float,
    private val lineColor: DerivedStateHolder,
    private val strokeWidth: Float,
    private val upperBound: Float,
    private val lowerBound: Float,
    private val secondLineColor: DerivedStateHolder,
    private val values: List<Float>,
    private val outsideColor: DerivedStateHolder,
    private val insideColor: DerivedStateHolder
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // In RTL x1 becomes the right end, so the bounds and values are measured as fractions from
        // the right.
        val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
        // Offsets pack x into the high 32 bits and y into the low 32 bits.
        val start = Offset.constructor_impl(floatToRawIntBits(startX).toLong() shl 32 or (floatToRawIntBits(intBitsToFloat((drawScope.E0() and 4294967295L).toInt())).toLong() and 4294967295L))
        val end = Offset.constructor_impl(floatToRawIntBits(intBitsToFloat((drawScope.f() shr 32).toInt()) - startX).toLong() shl 32 or (floatToRawIntBits(intBitsToFloat((drawScope.E0() and 4294967295L).toInt())).toLong() and 4294967295L))
        val x1 = if (isRtl) end else start
        val x2 = if (isRtl) start else end
        // The base line spans x1 to x2. Each colour holder's value is cast to ColorValue, so any
        // other type would throw here.
        drawScope.drawLine_NGM6Ib0((lineColor.value as ColorValue).packedValue, x1, x2, strokeWidth, ColorBox2.strokeCap)
        // Bounds act as fractions of the line. With x1 at 20 and x2 at 220, an upperBound of 0.75
        // gives 20 + 200 * 0.75 = 170.
        val p1 = Offset.constructor_impl(floatToRawIntBits((intBitsToFloat((x2 shr 32).toInt()) - intBitsToFloat((x1 shr 32).toInt())) * upperBound + intBitsToFloat((x1 shr 32).toInt())).toLong() shl 32 or (floatToRawIntBits(intBitsToFloat((drawScope.E0() and 4294967295L).toInt())).toLong() and 4294967295L))
        val p2 = Offset.constructor_impl(floatToRawIntBits((intBitsToFloat((x2 shr 32).toInt()) - intBitsToFloat((x1 shr 32).toInt())) * lowerBound + intBitsToFloat((x1 shr 32).toInt())).toLong() shl 32 or (floatToRawIntBits(intBitsToFloat((drawScope.E0() and 4294967295L).toInt())).toLong() and 4294967295L))
        drawScope.drawLine_NGM6Ib0((secondLineColor.value as ColorValue).packedValue, p2, p1, strokeWidth, ColorBox2.strokeCap)

        // A value equal to a bound counts as inside. With bounds 0.25 and 0.75, the value 0.8 is
        // outside and 0.75 is inside. Each group becomes one drawPoints call, so an empty values
        // list draws no dots.
        values.groupBy { it > upperBound || it < lowerBound }
            .forEach { (isOutOfBounds, points) ->
                val offsets = points.map {
                    val lerpPoint = OffsetMath.lerp_Wko1d7g(x1, x2, it)
                    // Only the x of the interpolated point is kept; its y is replaced by the
                    // shared low half of E0().
                    Offset.box_impl(Offset.constructor_impl(floatToRawIntBits(intBitsToFloat((lerpPoint shr 32).toInt())).toLong() shl 32 or (floatToRawIntBits(intBitsToFloat((drawScope.E0() and 4294967295L).toInt())).toLong() and 4294967295L)))
                }
                drawScope.drawPoints_F8ZwMP8(offsets, ShapeKind.POINTS, ((if (isOutOfBounds) outsideColor else insideColor).value as ColorValue).packedValue, strokeWidth, ColorBox2.strokeCap)
            }

        }
}
