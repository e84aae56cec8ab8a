/*
 * Draws the spotlight hole as a rounded rectangle that grows with the animation. The spotlight
 * library reads the duration and interpolator for the reveal and calls draw with the current
 * progress.
 */
package unnamed

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import com.takusemba.spotlight.shape.Shape

/** A spotlight hole of [height] x [width] pixels with corners of [radius], centred on a point. */
class RoundedRectangleShape(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
    private val duration: Long = 500L,
    private val interpolator: TimeInterpolator = DecelerateInterpolator(2f),
) : Shape {
    override fun getDuration(): Long = duration

    override fun getInterpolator(): TimeInterpolator = interpolator

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        // value scales both sides around the centre. At value 0.5, a 200x100 hole is drawn 100x50,
        // from x-50 to x+50. The corner radius is not scaled.
        val halfWidth = width * value / 2
        val halfHeight = height * value / 2
        val rect = RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
