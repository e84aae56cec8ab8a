/*
 * Holds a zoom's scale, focus coordinates and optional ImageView scale type.
 */
package unnamed

import android.widget.ImageView

data class ZoomVariables(
    val scale: Float,
    val focusX: Float,
    val focusY: Float,
    val scaleType: ImageView.ScaleType?
)
