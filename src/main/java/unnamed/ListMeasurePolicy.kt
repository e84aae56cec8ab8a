/*
 * Measures each child with the parent's constraints and places all of them at the start-top
 * corner, so later children draw over earlier ones, while the layout always takes the maximum
 * width and height it is allowed.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ListMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        return layout(width, height) {
            placeables.forEach { 
                it.placeRelative(0, 0) 
            }
        }
    }
}
