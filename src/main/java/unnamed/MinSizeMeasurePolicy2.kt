/*
 * Sizes a layout to the smallest width and height its constraints allow, whatever its children
 * need.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MinSizeMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Children are never measured here, and placement is handed to SwitchFunction2 built with
        // 21.
        return layout(constraints.minWidth, constraints.minHeight, placementBlock = SwitchFunction2(21))
    }
}
