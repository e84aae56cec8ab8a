/*
 * Layout node that measures its child with unchanged constraints and places it at the origin at
 * that size. It passes the size and constraints to measureBlock and hands the resulting pair to
 * sizeCallback. hasMeasured limits that work during lookahead passes, and onReset clears it when
 * the node is reused.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class SizeMeasuringNode<T>(
    var sizeCallback: uk<T>,
    var measureBlock: (IntSize, Constraints) -> Pair<o83<T>, T>,
    var layoutState: l88
) : Modifier.Node(), LayoutModifierNode {
    var hasMeasured: Boolean = false

    override fun onReset() {
        hasMeasured = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val isLookahead = isLookingAhead
        // During lookahead the anchors are only computed once
        if (!isLookahead || !hasMeasured) {
            val size = IntSize(placeable.width, placeable.height)
            val (sizeValue, singleAnchor) = measureBlock(size, constraints)
            sizeCallback.k(sizeValue, singleAnchor)
        }
        hasMeasured = isLookahead || hasMeasured
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
