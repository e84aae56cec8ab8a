/*
 * Holds the small, medium and large corner shapes, which by default are rounded 4 dp, rounded 4 dp
 * and square.
 */
package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class ShapeSet(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(0.dp)
) {
    /**
     * The text starts with "Shapes(", not the class name.
     */
    override fun toString(): String {
        return "Shapes(small=" + small + ", medium=" + medium + ", large=" + large + ")"
    }
}
