/*
 * Gives Path default methods, most of which cast the receiver to AndroidPath and act on its
 * internalPath, so those calls throw ClassCastException on any other implementation. The set
 * operations create a new path with Path() and combine the receiver with the argument through op.
 * The shape adders copy their bounds into a RectF cached on the AndroidPath, and addRoundRect also
 * copies its radii into a cached float array. Each call overwrites both, so these methods share
 * scratch state.
 */
package unnamed

import android.graphics.RectF

interface Path {

    /**
     * Each set operation writes into a fresh path rather than the receiver. Here the result is the
     * area common to both paths.
     */
    fun and(path: Path): Path {
        val result = Path() as AndroidPath
        result.op(this, path, PathOperation.Intersect)
        return result
    }

    fun arcToRad(
        rect: Rect,
        startAngleRadians: Float,
        sweepAngleRadians: Float,
        forceMoveTo: Boolean
    ) {
        // Android's arcTo takes angles in degrees, so both radian inputs go through degrees first.
        val startAngle = degrees(startAngleRadians)
        val sweepAngle = degrees(sweepAngleRadians)
        val path = this as AndroidPath
        // The RectF is allocated on the first shape call and reused afterwards. addOval, addRect
        // and addRoundRect repeat the same pattern.
        var rectF = path.rectF
        if (rectF == null) {
            rectF = RectF()
            path.rectF = rectF
        }
        rectF.set(rect.left, rect.top, rect.right, rect.bottom)
        path.internalPath.arcTo(path.rectF!!, startAngle, sweepAngle, forceMoveTo)
    }

    fun iterator(): PathIterator = PathIterator(this)

    /**
     * Difference keeps the receiver's area that lies outside the argument.
     */
    fun minus(path: Path): Path {
        val result = Path() as AndroidPath
        result.op(this, path, PathOperation.Difference)
        return result
    }

    fun or(path: Path): Path {
        val result = Path() as AndroidPath
        result.op(this, path, PathOperation.Union)
        return result
    }

    /**
     * Uses the same Union operation as or.
     */
    fun plus(path: Path): Path {
        val result = Path() as AndroidPath
        result.op(this, path, PathOperation.Union)
        return result
    }

    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        (this as AndroidPath).internalPath.quadTo(x1, y1, x2, y2)
    }

    fun relativeQuadraticTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        (this as AndroidPath).internalPath.rQuadTo(dx1, dy1, dx2, dy2)
    }

    fun rewind() {
        (this as AndroidPath).reset()
    }

    // No-op by default.
    fun transform(matrix: Matrix) {
    }

    /**
     * Xor keeps the area covered by exactly one of the two paths.
     */
    fun xor(path: Path): Path {
        val result = Path() as AndroidPath
        result.op(this, path, PathOperation.Xor)
        return result
    }

    fun addOval(
        oval: Rect,
        direction: PathDirection = PathDirection.CounterClockwise
    ) {
        val path = this as AndroidPath
        var rectF = path.rectF
        if (rectF == null) {
            rectF = RectF()
            path.rectF = rectF
        }
        rectF.set(oval.left, oval.top, oval.right, oval.bottom)
        path.internalPath.addOval(path.rectF!!, direction.toPlatformPathDirection())
    }

    fun addPath(
        path: Path,
        offset: Offset = Offset.Zero
    ) {
        val internalPath = (this as AndroidPath).internalPath
        // A path that is not an AndroidPath is not added; an error is logged and this path stays
        // as it was. The offset shifts the added path, so Offset(10f, 0f) moves it 10 to the
        // right.
        if (path is AndroidPath) {
            internalPath.addPath(path.internalPath, offset.x, offset.y)
        } else {
            Logger.e("Unable to obtain android.graphics.Path")
        }
    }

    fun addRect(
        rect: Rect,
        direction: PathDirection = PathDirection.CounterClockwise
    ) {
        val path = this as AndroidPath
        // A rectangle with any NaN edge is rejected here, before the cached RectF is written.
        if (rect.left.isNaN() || rect.top.isNaN() || rect.right.isNaN() || rect.bottom.isNaN()) {
            throwIllegalStateException("Invalid rectangle, make sure no value is NaN")
        }
        var rectF = path.rectF
        if (rectF == null) {
            rectF = RectF()
            path.rectF = rectF
        }
        rectF.set(rect.left, rect.top, rect.right, rect.bottom)
        path.internalPath.addRect(path.rectF!!, direction.toPlatformPathDirection())
    }

    fun addRoundRect(
        roundRect: RoundRect,
        direction: PathDirection = PathDirection.CounterClockwise
    ) {
        val path = this as AndroidPath
        var rectF = path.rectF
        if (rectF == null) {
            rectF = RectF()
            path.rectF = rectF
        }
        rectF.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        // The eight-float radii array is cached like the RectF, and all slots are rewritten on
        // each call.
        var radii = path.radii
        if (radii == null) {
            radii = FloatArray(8)
            path.radii = radii
        }
        // Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left.
        radii[0] = roundRect.topLeftCornerRadius.x
        radii[1] = roundRect.topLeftCornerRadius.y
        radii[2] = roundRect.topRightCornerRadius.x
        radii[3] = roundRect.topRightCornerRadius.y
        radii[4] = roundRect.bottomRightCornerRadius.x
        radii[5] = roundRect.bottomRightCornerRadius.y
        radii[6] = roundRect.bottomLeftCornerRadius.x
        radii[7] = roundRect.bottomLeftCornerRadius.y
        path.internalPath.addRoundRect(path.rectF!!, path.radii!!, direction.toPlatformPathDirection())
    }

    fun iterator(
        options: PathIteratorOptions,
        precision: Float = 0.25f
    ): PathIterator = PathIterator(this, options, precision)

    companion object
}
