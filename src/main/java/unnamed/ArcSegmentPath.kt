/*
 * Builds, for each interval between neighbouring t values, one ArcSegment per x,y pair, joining a
 * point at one t to the same point at the next t. Each segment is set up at construction either as
 * a straight move or as a quarter ellipse, with a table that maps arc-length fractions to angle
 * fractions. A caller then calls updateAngle with a t in the segment's range, which sets sinAngle
 * and cosAngle, and reads derivativeX and derivativeY afterwards. The ellipse setup writes into
 * the shared ArcLengthTable.table, so every segment built uses that same buffer.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class ArcSegmentPath(
    curveTypes: IntArray,
    tValues: FloatArray,
    segments: Array<FloatArray>,
) {
    /**
     * Has tValues.size - 1 outer entries, one per interval, each holding one segment per
     * coordinate pair.
     */
    val segments: Array<Array<ArcSegment>>

    class ArcSegment constructor(
        curveType: Int,
        val startValue: Float,
        val endValue: Float,
        val startX: Float,
        val startY: Float,
        val endX: Float,
        val endY: Float,
    ) {
        var sinAngle: Float = 0f
        var cosAngle: Float = 0f
        val direction: Float
        val inverseSpan: Float
        val lengthTable: FloatArray
        val dxScale: Float
        val dyScale: Float
        val controlX: Float
        val controlY: Float
        val arcLength: Float
        val normalizedLength: Float
        val isLinear: Boolean

        init {
            val dx = endX - startX
            val dy = endY - startY
            // Type 1 always turns negative, 4 only when dy > 0, 5 only when dy < 0, and every
            // other type turns positive.
            val isNegativeTurn =
                if (curveType == 1) {
                    true
                } else if (curveType != 4) {
                    if (curveType == 5) dy < 0f else false
                } else {
                    dy > 0f
                }
            direction = if (isNegativeTurn) -1f else 1f
            // startValue and endValue must differ; for example, a span from 0 to 2 gives 0.5.
            inverseSpan = 1f / (endValue - startValue)
            // This holds 101 entries, so lookups step through arc-length fractions in hundredths.
            lengthTable = FloatArray(91 + 10)
            // A move that is nearly horizontal or vertical has no ellipse to trace, so it is
            // treated like type 3.
            val isArcLinear = curveType == 3 || abs(dx) < 0.001f || abs(dy) < 0.001f
            isLinear = isArcLinear
            if (isArcLinear) {
                // In the straight case controlX and controlY hold the velocity per unit t: dx = 10
                // over a span of 2 gives 5. NaN scales mark that there is no ellipse.
                controlX = dx * inverseSpan
                controlY = dy * inverseSpan
                dxScale = Float.NaN
                dyScale = Float.NaN
                arcLength = hypot(dy.toDouble(), dx.toDouble()).toFloat()
                normalizedLength = arcLength * inverseSpan
            } else {
                dxScale = dx * direction
                dyScale = -dy * direction
                // Picks the ellipse corner: (endX, startY) for a negative turn and (startX, endY)
                // otherwise.
                controlX = if (isNegativeTurn) endX else startX
                controlY = if (isNegativeTurn) startY else endY
                var prevX = 0f
                var prevY = startY - endY
                var length = 0f
                val table = ArcLengthTable.table
                val tableSize = table.size - 1
                val tableSizeFloat = tableSize.toFloat()
                // Cumulative length along the quarter ellipse, sampled into the shared table
                for (i in 1..tableSize) {
                    // Steps from 0 to 90 degrees in equal parts, converting degrees to radians,
                    // and sums the chord lengths between samples.
                    val angle = (i * 90.0 / tableSize * 0.017453292519943295).toFloat()
                    val sin = sin(angle.toDouble()).toFloat()
                    val cos = cos(angle.toDouble()).toFloat()
                    val thisX = sin * dx
                    val thisY = cos * (startY - endY)
                    val dist = hypot((thisX - prevX).toDouble(), (thisY - prevY).toDouble()).toFloat()
                    length += dist
                    table[i] = length
                    prevX = thisX
                    prevY = thisY
                }
                arcLength = length
                normalizedLength = length * inverseSpan
                // Dividing by the total makes the entries rise to exactly 1, and binarySearch
                // needs that ascending order.
                for (j in 1..tableSize) {
                    table[j] = table[j] / length
                }
                // Inverse lookup: fraction of arc length -> fraction of angle
                for (k in lengthTable.indices) {
                    val t = k.toFloat() / (lengthTable.size - 1)
                    val index = table.binarySearch(t)
                    if (index >= 0) {
                        lengthTable[k] = index.toFloat() / tableSizeFloat
                    } else if (index == -1) {
                        lengthTable[k] = 0f
                    } else {
                        val insertPoint = -index - 1
                        val lower = insertPoint - 1
                        val low = table[lower]
                        val high = table[insertPoint]
                        lengthTable[k] = ((t - low) / (high - low) + lower) / tableSizeFloat
                    }
                }
            }
        }

        // Scales the ellipse tangent at the current angle so that its length equals
        // normalizedLength, which gives a constant speed per unit t. On a straight segment dxScale
        // is NaN, so the result is NaN.
        val derivativeX: Float
            get() {
                val dx = dxScale * cosAngle
                val dy = -dyScale * sinAngle
                val velocity = hypot(dx.toDouble(), dy.toDouble()).toFloat()
                return dx * direction * (normalizedLength / velocity)
            }

        val derivativeY: Float
            get() {
                val dx = dxScale * cosAngle
                val dy = -dyScale * sinAngle
                val velocity = hypot(dx.toDouble(), dy.toDouble()).toFloat()
                return dy * direction * (normalizedLength / velocity)
            }

        // Maps t to a fraction of the span, measured from the end when direction is -1. It turns
        // that arc-length fraction into an angle fraction through lengthTable, blending neighbours
        // with MathHelpers.interpolate using the fraction fc. It then stores the sine and cosine
        // of that fraction of pi/2.
        fun updateAngle(t: Float) {
            var tNorm = if (direction == -1f) (endValue - t) * inverseSpan else (t - startValue) * inverseSpan
            tNorm =
                when {
                    // The clamps keep tNorm below 1 in the else branch, so index stays at or below
                    // 99 and index + 1 stays in range.
                    tNorm <= 0f -> 0f
                    tNorm >= 1f -> 1f
                    else -> {
                        val index = (tNorm * (lengthTable.size - 1)).toInt()
                        val fc = (tNorm * (lengthTable.size - 1)).toFloat() - index
                        val z = lengthTable[index]
                        MathHelpers.interpolate(lengthTable[index + 1], z, fc, z)
                    }
                }
            val angle = tNorm * (Math.PI.toFloat() / 2f)
            sinAngle = sin(angle.toDouble()).toFloat()
            cosAngle = cos(angle.toDouble()).toFloat()
        }
    }

    init {
        val count = tValues.size - 1
        val segmentsArray = Array(count) { emptyArray<ArcSegment>() }
        // nextCurveType remembers the last 1 or 2 chosen, so that type 3 can alternate.
        var currentCurveType = 1
        var nextCurveType = 1

        for (i in 0 until count) {
            when (curveTypes[i]) {
                0 -> currentCurveType = 3
                1 -> {
                    currentCurveType = 1
                    nextCurveType = 1
                }
                2 -> {
                    currentCurveType = 2
                    nextCurveType = 2
                }
                3 -> {
                    // Consecutive type-3 intervals flip turns: types [3, 3, 3] give 2, 1, 2. Types
                    // 4 and 5 leave this memory untouched.
                    currentCurveType = if (nextCurveType == 1) 2 else 1
                    nextCurveType = currentCurveType
                }
                4 -> currentCurveType = 4
                5 -> currentCurveType = 5
            }

            // Each pair at index idx is matched with the pair at the same index in segments[i +
            // 1], so that next array needs at least as many coordinates.
            val segmentCoords = segments[i]
            val nextSegmentCoords = segments[i + 1]
            val tStart = tValues[i]
            val tEnd = tValues[i + 1]
            val segmentPairs = segmentCoords.size / 2 + segmentCoords.size % 2

            segmentsArray[i] =
                Array(segmentPairs) { idx ->
                    val base = idx * 2
                    ArcSegment(
                        currentCurveType,
                        tStart,
                        tEnd,
                        segmentCoords[base],
                        segmentCoords[base + 1],
                        nextSegmentCoords[base],
                        nextSegmentCoords[base + 1],
                    )
                }
        }
        this.segments = segmentsArray
    }
}
