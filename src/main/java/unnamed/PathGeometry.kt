/*
 * Hit-tests a point against an Outline. Rectangles use a half-open bounds check. Rounded
 * rectangles test bounds and then the corner ellipse the point falls in, or use path intersection
 * when radii overlap. Generic outlines go straight to path intersection. pathContainsPoint counts
 * a point as inside when a tiny square around it meets the path, and it reuses caller-supplied
 * paths when given.
 */
package unnamed

/**
 * Determines if a point (x, y) is contained within a given Path.
 */
internal fun pathContainsPoint(
    path: PathExtensions,
    x: Float,
    y: Float,
    rectPath: PathExtensions? = null,
    pathScratch: PathExtensions? = null
): Boolean {
    // A square 0.01 wide centred on the point, e.g. (10, 20) gives left 9.995, top 19.995, right
    // 10.005, bottom 20.005.
    val rect = Rect(
        x - .005f,
        y - .005f,
        x + .005f,
        y + .005f
    )
    val rectangle = (rectPath ?: Path()).apply {
        addRect(rect)
    }
    // op writes the intersection of path and the square into the scratch path.
    return ((pathScratch ?: Path()) as AndroidPath).run {
        op(
            path,
            rectangle,
            SetOperation.Intersect
        )
        // Emptiness is read before reset clears the result, and both paths are reset so a caller
        // can pass them again on the next test.
        val isEmpty = isEmpty
        reset()
        (rectangle as AndroidPath).reset()
        !isEmpty
    }
}

/**
 * Determines if a point (x, y) is contained within an ellipse.
 */
private fun isPointInEllipse(
    x: Float,
    y: Float,
    centerX: Float,
    centerY: Float,
    radiusXY: Long
): Boolean {
    val radiusX = radiusXY.xFloat()
    val radiusY = radiusXY.yFloat()
    // Inside when (dx/rx)² + (dy/ry)² <= 1, e.g. dx 3, dy 0, rx 4 gives 9/16 = 0.5625, so the
    // point is inside.
    val normalizedX = (x - centerX)
    val normalizedY = (y - centerY)
    return (normalizedX * normalizedX) / (radiusX * radiusX) +
            (normalizedY * normalizedY) / (radiusY * radiusY) <= 1.0f
}

/**
 * Determines if a point (x, y) is contained within the specified Outline shape.
 */
internal fun Outline.isInOutline(
    x: Float,
    y: Float,
    rectPath: PathExtensions? = null,
    pathScratch: PathExtensions? = null
): Boolean = when (this) {
    is Outline.Rectangle -> rect.let {
        // Left and top edges count as inside, right and bottom do not, so x exactly equal to right
        // is outside.
        x >= it.left && x < it.right && y >= it.top && y < it.bottom
    }
    is Outline.Rounded -> roundRect.run {
        if (x < left || x >= right || y < top || y >= bottom) {
            return false
        }
        // Corner radii along each axis
        val tlRadiusX = topLeftRadius.xFloat()
        val tlRadiusY = topLeftRadius.yFloat()
        val trRadiusX = topRightRadius.xFloat()
        val trRadiusY = topRightRadius.yFloat()
        val brRadiusX = bottomRightRadius.xFloat()
        val brRadiusY = bottomRightRadius.yFloat()
        val blRadiusX = bottomLeftRadius.xFloat()
        val blRadiusY = bottomLeftRadius.yFloat()
        // When the two radii on one side sum past that side's length, the corner ellipses overlap
        // and the quadrant test does not apply. For example, width 10 with top radii 6 and 5 gives
        // 11 > 10, so the path route is taken.
        val requiresComplexCheck = (tlRadiusX + trRadiusX) > roundRect.width() ||
            (blRadiusX + brRadiusX) > roundRect.width() ||
            (tlRadiusY + blRadiusY) > roundRect.height() ||
            (trRadiusY + brRadiusY) > roundRect.height()
        // A point beyond a corner's ellipse centre on both axes must lie inside that ellipse, and
        // any other point within the bounds is inside.
        if (!requiresComplexCheck) {
            // Compute the center coordinates of the corner ellipses
            val tlCenterX = left + tlRadiusX
            val tlCenterY = top + tlRadiusY
            val trCenterX = right - trRadiusX
            val trCenterY = top + trRadiusY
            val brCenterX = right - brRadiusX
            val brCenterY = bottom - brRadiusY
            val blCenterX = left + blRadiusX
            val blCenterY = bottom - blRadiusY
            // Check each corner region
            when {
                // Top-left corner
                x < tlCenterX && y < tlCenterY -> return isPointInEllipse(
                    x = x,
                    y = y,
                    centerX = tlCenterX,
                    centerY = tlCenterY,
                    radiusXY = topLeftRadius
                )
                // Bottom-left corner
                x < blCenterX && y > blCenterY -> return isPointInEllipse(
                    x = x,
                    y = y,
                    centerX = blCenterX,
                    centerY = blCenterY,
                    radiusXY = bottomLeftRadius
                )
                // Top-right corner
                x > trCenterX && y < trCenterY -> return isPointInEllipse(
                    x = x,
                    y = y,
                    centerX = trCenterX,
                    centerY = trCenterY,
                    radiusXY = topRightRadius
                )
                // Bottom-right corner
                x > brCenterX && y > brCenterY -> return isPointInEllipse(
                    x = x,
                    y = y,
                    centerX = brCenterX,
                    centerY = brCenterY,
                    radiusXY = bottomRightRadius
                )
                else -> true // Point is inside the central rectangle area
            }
        } else {
            // When pathScratch is given, that one path holds the rounded rectangle and also
            // receives the intersection result.
            return (pathScratch ?: Path()).run {
                addRoundRect(roundRect)
                pathContainsPoint(
                    path = this,
                    x = x,
                    y = y,
                    rectPath = rectPath,
                    pathScratch = pathScratch
                )
            }
        }
    }
    is Outline.Generic -> pathContainsPoint(
        path = path,
        x = x,
        y = y,
        rectPath = rectPath,
        pathScratch = pathScratch
    )
}
