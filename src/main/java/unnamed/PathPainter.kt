package unnamed

import android.graphics.Path

/**
 * Vector path node that fills and strokes pathData, optionally trimmed to part of its length.
 */
class PathPainter : VectorNode() {

    // Set when the trimmed render path has to be recomputed
    var invalidated = false

    // Set when pathData has to be converted into sourcePath again
    var pathDirty = true

    // The state object used to calculate the render path
    val pathMeasure: Lazy<PathMeasureWrapper> = lazy(LazyThreadSafetyMode.NONE) {
        // Created on first trim only; it has no locking, so it must stay on one thread.
        PathMeasureWrapper()
    }

    // The representation of this painter's path data
    var pathData = PathDefaults.getEmptyPath()

    // Property representing the path that this painter will actually render when applied to
    // a canvas. This can be a copy of the "true" path based on the values of trimStart,
    // trimEnd and trimOffset.
    var renderedPath: PathExtensions

    // Bookkeeping flag to avoid generating the StrokeStyle instance every frame
    var strokeStyleDirty = true

    // Path built from pathData
    val sourcePath: PathExtensions = PathFactory.Path()

    // Scratch path holding one trimmed segment when the trim range wraps around
    var trimmedPath: PathExtensions? = null

    // Properties used to style the content in the provided path data
    var fillBrush: PaintBrush? = null
    var fillAlpha: Float = 1.0f
    var strokeAlpha: Float = 1.0f
    var strokeBrush: PaintBrush? = null
    var strokeWidth: Float = 0f
    var trimPathStart: Float = 0f
    var trimPathEnd: Float = 1.0f
    var trimPathOffset: Float = 0f
    var strokeLineJoin: Int = PathDefaults.getDefaultStrokeLineJoin()
    var strokeLineCap: Int = PathDefaults.getDefaultStrokeLineCap()

    var strokeLineMiter: Float = 4.0f

    // Caches the object for the strokeStyle parameter to avoid repeatedly allocating an object
    // every frame
    var strokeStyleCache: StrokeStyle? = null

    init {
        PathDefaults.getDefaultFillType()
        renderedPath = sourcePath
    }

    override fun VectorDrawScope.onDraw() {
        // If the path data or trimmed path parameters have been modified then regenerate
        // the path data. Otherwise use the cached path
        if (pathDirty) {
            PathConverter.toPath(pathData, sourcePath)
            updateTrimmedPath()
        } else if (invalidated) {
            updateTrimmedPath()
        }
        // Both flags are cleared so later frames reuse renderedPath until a property changes.
        pathDirty = false
        invalidated = false

        if (fillBrush != null) {
            drawPath(renderedPath, fillBrush!!, fillAlpha)
        }

        if (strokeBrush != null) {
            // StrokeStyle is rebuilt only when a stroke property changed or none exists yet.
            if (strokeStyleDirty || strokeStyleCache == null) {
                strokeStyleCache =
                    StrokeStyle(strokeWidth, strokeLineMiter, strokeLineCap, strokeLineJoin)
                strokeStyleDirty = false
            }
            drawPath(renderedPath, strokeBrush!!, strokeAlpha, strokeStyleCache!!)
        }
    }

    /*
     * Update renderedPath to the part of sourcePath between trimPathStart and trimPathEnd,
     * shifted by trimPathOffset
     */
    fun updateTrimmedPath() {
        // The full range draws sourcePath itself, with no copy.
        if (trimPathStart == 0f &&
            trimPathEnd == 1.0f
        ) {
            renderedPath = sourcePath
            return
        }

        if (renderedPath == sourcePath) {
            renderedPath = PathFactory.Path()
        } else {
            // The fill type is read before rewind and set back so the reused path keeps it.
            val fillType = if ((renderedPath as PlatformPath).path.fillType == Path.FillType.EVEN_ODD) {
                FillType.EvenOdd
            } else {
                FillType.NonZero
            }
            (renderedPath as PlatformPath).path.rewind()
            (renderedPath as PlatformPath).setFillType(fillType)
        }
        val measure = pathMeasure.value.measure

        // Without a platform path nothing can be measured, and renderedPath stays empty.
        if (sourcePath !is PlatformPath) {
            ErrorReporter.report("Unable to obtain android.graphics.Path")
            return
        }

        measure.setPath((sourcePath as PlatformPath).path, false)

        val len = pathMeasure.value.measure.length
        // The offset wraps positions past the end, e.g. start 0.5, end 1.0 and offset 0.25 give
        // 0.75·len and 0.25·len.
        val start = (trimPathStart + trimPathOffset) % 1.0f * len
        val end = (trimPathEnd + trimPathOffset) % 1.0f * len

        // A wrapped range is drawn as two pieces, from start to the path end and from 0 to end.
        if (start > end) {
            // Handle the case where the trim values have wrapped around, adding two
            // drawPath's together to draw the entire path
            var trimmed = trimmedPath
            if (trimmed == null) {
                trimmed = PathFactory.Path()
                trimmedPath = trimmed
            }
            trimmed as PlatformPath
            trimmed.reset()
            pathMeasure.value.getSegment(start, len, trimmed, true)
            renderedPath.addPath(trimmed)
            trimmed.reset()
            pathMeasure.value.getSegment(0f, end, trimmed, true)
            renderedPath.addPath(trimmed)
        } else {
            pathMeasure.value.getSegment(
                start,
                end,
                renderedPath,
                true
            )
        }
    }

    override fun toString(): String = sourcePath.toString()
}
