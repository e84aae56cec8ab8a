/*
 * Abstract base for walking a Path's segments. Subclasses implement the iteration and share an
 * eight-float buffer, and the companion loads the native library when the class is first
 * initialized.
 */
package unnamed

import android.graphics.Path
import androidx.graphics.path.PathIterator.ConicEvaluation
import androidx.graphics.path.PathSegment.Type as SegmentType

/**
 * Base for iterators that walk the segments of a [Path].
 */
abstract class PathSegmentIterator(
    val path: Path,
    val mode: ConicEvaluation = ConicEvaluation.AsQuadratics,
  val tolerance: Float = 0.25f
) {
  /**
   * Eight floats hold four x,y points, which is enough for a cubic segment.
   */
  val buffer = FloatArray(8)

  companion object {
    init {
      System.loadLibrary("androidx.graphics.path")
    }
  }

  abstract fun hasNext(): Boolean

  abstract fun nextCount(forward: Boolean): Int

  abstract fun next(points: FloatArray, offset: Int = 0): SegmentType
}
