/*
 * Measure policy that never measures its children and sizes the layout to the maximum constraints,
 * handing placement to an ErrorSectionMapper block.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object FixedSizeMeasurePolicy : MeasurePolicy {
    /**
     * Created once with the object and reused for every measure pass.
     */
    private val alignment = ErrorSectionMapper(18)

    // Always takes the full maximum size offered by the constraints.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            placementBlock = alignment
        )
    }
}
