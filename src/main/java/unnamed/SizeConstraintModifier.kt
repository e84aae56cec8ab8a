/*
 * Lays out the child at a fixed, scaled size on each axis that has a stored size, and passes the
 * incoming constraints through otherwise. The layout takes the child's measured size and places it
 * at the origin.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

internal class SizeConstraintModifier(
    var scale: Float,
    var maxWidth: State<Int>? = null,
    var maxHeight: State<Int>? = null,
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // scale the stored sizes; Int.MAX_VALUE means no fixed size
        val targetWidth = maxWidth?.let {
            // A missing state and a stored Int.MAX_VALUE both leave the axis unconstrained; other
            // values are rounded after scaling, so 101 at scale 0.5 gives Math.round(50.5) = 51.
            if (it.value != Int.MAX_VALUE) {
                Math.round(it.value.toFloat() * scale)
            } else {
                Int.MAX_VALUE
            }
        } ?: Int.MAX_VALUE
        // Reading the State value inside measure lets Compose remeasure when it changes.
        val targetHeight = maxHeight?.let {
            if (it.value != Int.MAX_VALUE) {
                Math.round(it.value.toFloat() * scale)
            } else {
                Int.MAX_VALUE
            }
        } ?: Int.MAX_VALUE

        // A fixed target sets the minimum and maximum to the same value, forcing that exact size
        // even outside the incoming constraints. For example, 200 at scale 1.5 sets both to 300.
        // These locals shadow the maxWidth and maxHeight properties.
        val minWidth =
            if (targetWidth == Int.MAX_VALUE) constraints.minWidth else targetWidth
        val maxWidth =
            if (targetWidth == Int.MAX_VALUE) constraints.maxWidth else targetWidth

        val minHeight =
            if (targetHeight == Int.MAX_VALUE) constraints.minHeight else targetHeight
        val maxHeight =
            if (targetHeight == Int.MAX_VALUE) constraints.maxHeight else targetHeight


        //measure the measurable with new constraints
        val placeable = measurable.measure(
            Constraints(minWidth, maxWidth, minHeight, maxHeight)
        )
        //assign a width and height to the layout based on measurables size
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
