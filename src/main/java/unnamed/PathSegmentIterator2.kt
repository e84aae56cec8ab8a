/*
 * Walks an Android Path segment by segment. On API 34 and above the delegate is bh8; below it is
 * PathIteratorPreApi34Impl. The conic mode and tolerance are passed to either one. hasNext,
 * calculateSize and the buffer-filling next overload forward straight to the delegate. The
 * no-argument next reads into the delegate's own buffer d and wraps the type, points and weight in
 * a vh8. Done and Close segments return the shared doneSegment and closeSegment.
 */
package unnamed

import android.graphics.Path
import android.graphics.PointF
import androidx.graphics.path.PathIteratorPreApi34Impl

class PathSegmentIterator2(
    path: Path,
    conicMode: xg8 = xg8.AsQuadratics,
    tolerance: Float = 0.25f
) : Iterator<vh8> {
    
    val delegate: ch8 = if (android.os.Build.VERSION.SDK_INT >= 34) {
        bh8(path, conicMode, tolerance)
    } else {
        PathIteratorPreApi34Impl(path, conicMode, tolerance)
    }
    
    fun calculateSize(includeConics: Boolean = true): Int = delegate.a(includeConics)
    
    fun next(points: FloatArray, offset: Int = 0): th8 = delegate.c(points, offset)
    
    override fun hasNext(): Boolean = delegate.b()
    
    override fun next(): vh8 {
        // The delegate's buffer is reused, so the points are copied into new PointF objects before
        // the next call overwrites it.
        val buffer: FloatArray = delegate.d
        val segmentType = delegate.c(buffer, 0)
        
        if (segmentType == th8.Done) return doneSegment
        if (segmentType == th8.Close) return closeSegment
        
        // Only conic segments carry a weight, stored after their three points.
        val weight = if (segmentType == th8.Conic) buffer[6] else 0f
        
        val points = when (segmentType) {
            th8.Move -> arrayOf(PointF(buffer[0], buffer[1]))
            th8.Line -> arrayOf(PointF(buffer[0], buffer[1]), PointF(buffer[2], buffer[3]))
            th8.Quadratic, th8.Conic -> arrayOf(
                PointF(buffer[0], buffer[1]),
                PointF(buffer[2], buffer[3]),
                PointF(buffer[4], buffer[5])
            )
            th8.Cubic -> arrayOf(
                PointF(buffer[0], buffer[1]),
                PointF(buffer[2], buffer[3]),
                PointF(buffer[4], buffer[5]),
                PointF(buffer[6], buffer[7])
            )
            else -> arrayOf<PointF>()
        }
        return vh8(segmentType, points, weight)
    }
}
