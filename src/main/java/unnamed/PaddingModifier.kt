/*
 * Layout node that pads its single child: it shrinks the incoming constraints by the summed
 * horizontal and vertical padding, measures the child with them, then reports the child's size
 * plus padding, clamped back into the original constraints, and places the child at the start and
 * top offsets.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class PaddingModifier(
    private var paddingStart: Dp = 0.dp,
    private var paddingTop: Dp = 0.dp,
    private var paddingEnd: Dp = 0.dp,
    private var paddingBottom: Dp = 0.dp,
    private var isEnabled: Boolean
) : Modifier.Node(), LayoutModifierNode {


    override fun MeasureScope.measure(
        measurable: Measurable, constraints: Constraints
    ): MeasureResult {

        val horizontal = paddingStart.roundToPx() + paddingEnd.roundToPx()
        val vertical = paddingTop.roundToPx() + paddingBottom.roundToPx()

        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

        return layout(
            width = constraints.constrainWidth(placeable.width + horizontal),
            height = constraints.constrainHeight(placeable.height + vertical)
        ) {
            // When enabled, placeRelative mirrors the x offset in right-to-left layouts; otherwise
            // place keeps it absolute, so the start padding stays on the left.
            if (isEnabled) {
                placeable.placeRelative(paddingStart.roundToPx(), paddingTop.roundToPx())
            } else {
                placeable.place(paddingStart.roundToPx(), paddingTop.roundToPx())
            }
        }
    }
}
