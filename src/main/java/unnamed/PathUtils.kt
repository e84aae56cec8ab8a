/*
 * Builds closed Android paths from cubic segments, either by interpolating a shape's cubic pairs
 * at t or by taking path data's segments directly. Both routes go through appendCubics, which
 * rewinds the given path before drawing into it. PathData can also be mapped through a matrix into
 * a new PathData, transforming its center and each operation.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path

/**
 * Starts at the first cubic's start point, then chains each cubic to its anchor1X/anchor1Y end
 * point.
 */
private fun appendCubics(path: Path, cubics: List<CubicSegment>) {
    path.rewind()
    cubics.fastForEachIndexed { index, curve ->
        if (index == 0) {
            path.moveTo(curve.points[0], curve.points[1])
        }
        path.cubicTo(
            curve.points[2], curve.points[3], // control point 1
            curve.points[4], curve.points[5], // control point 2
            curve.anchor1X, curve.anchor1Y // anchor point
        )
    }
    path.close()
}

internal fun PathShape.toPath(t: Float, path: Path = Path()): Path {
    val cubics = buildList<CubicSegment> {
        var firstCubic: CubicSegment? = null
        var lastCubic: CubicSegment? = null
        pairs.fastForEach { (a, b) ->
            val interpolated = CubicSegment(FloatArray(8) { i ->
                interpolate(a.points[i], b.points[i], t)
            })
            if (firstCubic == null) firstCubic = interpolated
            // Each cubic is added only once the next one appears, so the final cubic is held back
            // and replaced by the closing one below.
            lastCubic?.let { add(it) }
            lastCubic = interpolated
        }
        // Connecting lastCubic with firstCubic
        val last = lastCubic
        val first = firstCubic
        if (last != null && first != null) {
            // Keeps the last cubic's first six floats but ends at the first cubic's start; with
            // three pairs the output is c0, c1 and this closing cubic.
            add(
                Cubic(
                    last.points[0],
                    last.points[1],
                    last.points[2],
                    last.points[3],
                    last.points[4],
                    last.points[5],
                    first.points[0],
                    first.points[1]
                )
            )
        }
    }

    appendCubics(path, cubics)
    return path
}

internal fun PathData.transformed(matrix: Matrix): PathData {
    val point = FloatArray(2)
    val transformer = PointTransformerLambda(6, point, matrix)
    val transformedCenter = Point(x, y).transformed(transformer)
    return PathData(
        operations = buildList {
            operations.fastForEach {
                add(it.transform(transformer))
            }
        },
        x = transformedCenter.x,
        y = transformedCenter.y
    )
}

@JvmOverloads
internal fun PathData.toPath(path: Path = Path()): Path {
    appendCubics(path, segments)
    return path
}
