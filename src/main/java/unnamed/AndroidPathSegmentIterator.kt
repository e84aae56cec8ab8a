package unnamed

import android.graphics.Path
import android.graphics.PathIterator
import androidx.graphics.path.ConicConverter

/**
 * Iterates across an Android graphics [Path] with the platform [PathIterator].
 * Conics are converted in to (multiple) quadratic segments using [ConicConverter]
 * when [xg8.AsQuadratics] is requested.
 */
class bh8(
    path: Path,
    mode: xg8 = xg8.AsQuadratics,
    tolerance: Float = 0.25f
) : ch8(path, mode, tolerance) {

    /**
     * The platform iterator used by b and c, which advances as segments are read.
     */
    val pathIterator: PathIterator = path.pathIterator
    /**
     * Holds the quadratics from the latest conic, so c can return them one per call.
     */
    val conicConverter: ConicConverter = ConicConverter()

    /**
     * Counts segments. When conversion applies, a conic counts as the number of quadratics it
     * splits into, not as 1.
     */
    override fun a(convertConics: Boolean): Int {
        val asQuadratics = convertConics && (b == xg8.AsQuadratics)
        // Use a fresh iterator each time, do not mutate the existing instance
        val iterator = a.pathIterator
        // Eight floats hold up to four points, and a conic puts its weight at index 6.
        val points = FloatArray(8)
        var count = 0
        while (iterator.hasNext()) {
            val segment = iterator.next(points, 0)
            if (segment == PathIterator.VERB_CONIC && asQuadratics) {
                val weight = points[6]
                // Uses the same converter as c, so calling this while c is partway through a conic
                // resets its pending quadratics.
                conicConverter.convert(points, weight, c)
                count += conicConverter.a
            } else {
                count++
            }
        }
        return count
    }

    /**
     * Reports only the platform iterator, not quadratics still queued in conicConverter.
     */
    override fun b(): Boolean {
        return pathIterator.hasNext()
    }

    override fun c(points: FloatArray, offset: Int): th8 {
        // Drains the quadratics left from the previous conic before reading a new platform
        // segment.
        if (conicConverter.b < conicConverter.a) {
            conicConverter.b(points, offset)
            return th8.Quadratic
        }
        val type = pathIterator.next(points, offset).platformToAndroidXSegmentType()
        return when {
            // Conics are split only in AsQuadratics mode. Otherwise they are returned as Conic
            // with their weight in points.
            type == th8.Conic && b == xg8.AsQuadratics -> {
                val weight = points[offset + 6]
                // Splits the conic at offset, using tolerance c.
                conicConverter.a(points, weight, c, offset)
                // Emit the first converted quadratic right away
                if (conicConverter.a > 0) {
                    conicConverter.b(points, offset)
                }
                th8.Quadratic
            }
            else -> type
        }
    }
}
