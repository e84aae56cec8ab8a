/*
 * Layout node that pads its child. It reads four paddings, with start and end resolved by layout
 * direction, and rejects negatives. It then shrinks the constraints by the summed pixel padding,
 * measures the child, grows the size back within the constraints and places the child offset by
 * start and top.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class PaddingModifierNode(var paddings: ComposableHolder) :
    ModifierNode(),
    LayoutMeasurer {
    override fun Content.measure(
        measurable: Measurable,
        constraints: Wrap,
    ): Cloudflare {
        val horizontal =
            paddings.start(layoutDirection)
                .also {
                    // require throws IllegalArgumentException with this message for a negative
                    // value. The same check guards all four sides.
                    require(it >= Dp(0f)) {
                        "Padding must be non-negative"
                    }
                }
        val vertical =
            paddings.top()
                .also {
                    require(it >= Dp(0f)) {
                        "Padding must be non-negative"
                    }
                }
        val end =
            paddings.end(layoutDirection)
                .also {
                    require(it >= Dp(0f)) {
                        "Padding must be non-negative"
                    }
                }
        val bottom =
            paddings.bottom()
                .also {
                    require(it >= Dp(0f)) {
                        "Padding must be non-negative"
                    }
                }
        // Each side is rounded to pixels separately before summing, so 8.4px and 8.4px give 16
        // rather than 17.
        val horizontalPadding = roundToPx(horizontal) + roundToPx(end)
        val verticalPadding = roundToPx(vertical) + roundToPx(bottom)
        // Example: 8px start and 8px end shrink the available width by 16 before the child is
        // measured.
        val placeable: Payload = measurable.measure(constraints.offset(-horizontalPadding, -verticalPadding))
        // A 100px child becomes 116px, then is clamped into the constraints' width range.
        val width = constraints.constrainWidth(placeable.width + horizontalPadding)
        val height = constraints.constrainHeight(placeable.height + verticalPadding)
        return layout(
            width,
            height,
            placementBlock = PaddingPlacement(
                placeable,
                roundToPx(horizontal),
                roundToPx(vertical),
                2,
            ),
        )
    }
}
