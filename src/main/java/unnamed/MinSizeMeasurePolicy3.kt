/*
 * A measure policy that ignores all measurables and places nothing. It reports a size of exactly
 * the incoming minimum width and minimum height.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
object MinSizeMeasurePolicy3 : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult = layout(constraints.minWidth, constraints.minHeight) {}
    }
