/*
 * Measures nothing and takes zero size, using the measure pass only to give the popup layout its
 * parent's layout direction.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout

class PopupMeasurePolicy(
    private val popupLayout: PopupLayout,
    private val layoutDirection: LayoutDirection
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measure: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        popupLayout.setParentLayoutDirection(layoutDirection)
        // Children are ignored and nothing is placed.
        return layout(0, 0) {}
    }
}
