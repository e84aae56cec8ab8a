package unnamed

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.Target

/** One step of a spotlight tour: the [anchorView] lit through [shape], with [overlay] shown over the dimmed screen. */
class SpotlightTarget private constructor(
    val anchorView: View,
    private val shape: RoundedRectangleShape,
    private val overlay: View?,
) : Target {
    /** The anchor view's centre in window coordinates, read when the target is drawn. */
    override fun getAnchor(): PointF {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        return PointF(location[0] + anchorView.width / 2f, location[1] + anchorView.height / 2f)
    }

    override fun getShape(): RoundedRectangleShape = shape

    override fun getOverlay(): View? = overlay

    class Builder {
        private var anchor: View? = null
        private var shape: RoundedRectangleShape? = null
        private var overlay: View? = null

        fun setAnchor(view: View) = apply { anchor = view }
        fun setShape(shape: RoundedRectangleShape) = apply { this.shape = shape }
        fun setOverlay(view: View) = apply { overlay = view }

        /** Throws IllegalArgumentException when the anchor or the shape was never set. */
        fun build(): SpotlightTarget = SpotlightTarget(
            requireNotNull(anchor) { "anchor should not be null" },
            requireNotNull(shape) { "shape should not be null" },
            overlay,
        )
    }
}
