/*
 * Builds a rounded, smoothed corner at center, between the side toward start and the side toward
 * end, as a list of cubic curves. The init block turns startRadius and the angle between the two
 * side directions into endRadius, the distance from the corner at which a circular fillet of that
 * radius touches each side. buildCubics clamps that distance to the given side lengths, builds one
 * blending cubic per side with the companion buildCubic, and links them through a middle curve set
 * up from lastPoint. Each buildCubics call overwrites lastPoint, so read it only after the
 * matching call.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

internal class CurvedCornerPath(val start: EasingFactory, val center: EasingFactory, val end: EasingFactory, sweep: ComponentBase? = null) {
    val startDirection = start.minus(center).getDirection()
    val endDirection = end.minus(center).getDirection()
    val startRadius = sweep?.radius ?: 0f
    val sweepFactor = sweep?.smoothing ?: 0f
    val endRadius: Float
    var lastPoint: EasingFactory = EasingFactory(0f, 0f)


    init {
        // Both directions are unit vectors, so the dot product is the cosine of the corner angle.
        val cosA = startDirection.dotProduct(endDirection)
        val sinA = Math.sqrt((1.0f - cosA.square()).toDouble()).toFloat()
        val d: Float
        if (sinA > 0.001) {
            // Tangent distance r(1+cos)/sin; for a 90 degree corner with radius 10, cos is 0 and
            // sin is 1, giving 10. Nearly parallel or opposite sides give 0, which later makes
            // buildCubics fall back to a point.
            d = startRadius * (1.0f + cosA) / sinA
        } else {
            d = 0.0f
        }
        endRadius = d
    }

    /**
     * Smoothing usable at a side length: with endRadius 10 and sweepFactor 0.5 the extent is 15,
     * so 8 gives 0, 12 gives 0.5*2/5 = 0.2, and 20 gives the full 0.5.
     */
    fun widthAt(dist: Float): Float {
        return if (dist > getMaxExtent()) {
            sweepFactor
        } else {
            if (dist > endRadius) {
                sweepFactor * (dist - endRadius) / (getMaxExtent() - endRadius)
            } else {
                0f
            }
        }
    }

    fun buildCubics(startSize: Float, endSize: Float = startSize): List<CubicCurve> {
        val minSize = min(startSize, endSize)
        // A zero cut, side length or radius yields one zero-length line at center, with lastPoint
        // set to center.
        if (endRadius < 1E-4f || minSize < 1E-4f || startRadius < 1E-4f) {
            lastPoint = center
            val x = center.x
            val y = center.y
            return listOf(CubicCurve.straightLine(x, y,  center.x,  center.y))
        }

        // The cut is limited by the shorter side, and the fillet radius halfWidth shrinks in the
        // same ratio.
        val _radius = min(minSize, endRadius)
        val start = widthAt(startSize)
        val end = widthAt(endSize)
        val halfWidth = startRadius * _radius / endRadius
        // By Pythagoras, the fillet's circle center lies this far from the corner along the
        // bisector of the two sides; lastPoint holds that circle center.
        val startDist = sqrt((halfWidth.square() + _radius.square()).toDouble()).toFloat()
        val averageDirection =  startDirection.plus(endDirection).div(2.0f).getDirection()

        lastPoint = center.plus(averageDirection.times(startDist))
        val startPoint = center.plus(startDirection.times(_radius))
        val endPoint = center.plus(endDirection.times(_radius))
        val startCubic = buildCubic(
            _radius,
            start,
            center,
            this.start,
            startPoint,
            endPoint,
            lastPoint,
            halfWidth
        )
        val endCubic = buildCubic(
            _radius,
            end,
            center,
            this.end,
            endPoint,
            startPoint,
            lastPoint,
            halfWidth
        )
        // Reverses the end cubic's point order so that it runs from the arc back out to the end
        // side.
        val reversedEndCubic = Cubic(endCubic.endX(), endCubic.endY(), endCubic.points[4], endCubic.points[5], endCubic.points[2], endCubic.points[3], endCubic.points[0], endCubic.points[1])
        val x = lastPoint.x
        val y = lastPoint.y
        // The middle curve is built from lastPoint and joins the start cubic's end to the reversed
        // end cubic's start, so the three pieces form one path from side to side.
        val reversedControlPointsCubic =  CubicCurve.create(x, y, startCubic.endX(), startCubic.endY(), reversedEndCubic.points[0], reversedEndCubic.points[1])
        var cubics = listOf(startCubic, reversedControlPointsCubic, reversedEndCubic)
        return cubics
    }

    fun getMaxExtent(): Float {
        return endRadius * (1f + sweepFactor)
    }

    companion object {
        @JvmStatic
        fun buildCubic(
            cut: Float,
            smoothing: Float,
            corner: EasingFactory,
            sideStart: EasingFactory,
            arcStart: EasingFactory,
            arcOtherStart: EasingFactory,
            arcCenter: EasingFactory,
            radius: Float
        ): CubicCurve {
            val sideDirection = sideStart.minus(corner).getDirection()
            // The curve leaves the side at cut*(1+smoothing) from the corner, so more smoothing
            // starts it further out.
            val curveStart = corner.plus(sideDirection.times(cut).times(1.0f + smoothing))
            // Slides from arcStart toward the midpoint of the two arc ends by the smoothing
            // fraction; curveEnd then projects that point onto the circle of the given radius
            // around arcCenter.
            val target = interpolate(arcStart, arcStart.plus(arcOtherStart).div(2.0f), smoothing)
            val curveEnd = arcCenter.plus(
                directionVector(target.x - arcCenter.x, target.y - arcCenter.y).times(radius)
            )
            // Intersects the side line with the arc tangent at curveEnd; keeps arcStart when they are nearly parallel
            val normal = curveEnd.minus(arcCenter).rotate90().rotate90()
            val denominator = sideDirection.dotProduct(normal)
            var anchorEnd = arcStart
            if (!(abs(denominator) < 1.0E-4f)) {
                val numerator = curveEnd.minus(sideStart).dotProduct(normal)
                // Also keeps arcStart when the intersection would lie extremely far along the
                // side.
                if (!(abs(denominator) < abs(numerator) * 1.0E-4f)) {
                    anchorEnd = sideStart.plus(sideDirection.times(numerator / denominator))
                }
            }
            // The first control point sits one third of the way from anchorEnd back toward
            // curveStart.
            val anchorStart = curveStart.plus(anchorEnd.times(2.0f)).div(3.0f)
            return CubicCurve(curveStart, anchorStart, anchorEnd, curveEnd)
        }
    }

}
