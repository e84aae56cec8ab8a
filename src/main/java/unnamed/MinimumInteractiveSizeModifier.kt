package unnamed

import kotlin.math.max
import kotlin.math.roundToInt

class MinimumInteractiveSizeModifier : ModifierNode(), LocalConsumerNode, MeasuringNode {

    override fun MeasureContext.measure(measurable: MeasurableChild, constraints: Long): LayoutResult {
        // Enforce the minimum interactive size if the modifier is attached and the value of
        // LocalMinimumInteractiveComponentEnforcement is true. Otherwise will measure the same as
        // the wrapped element.
        val enforce = isAttached && currentValueOf(LocalMinimumInteractiveComponentEnforcement)
        val modifierMinSize = minimumInteractiveComponentSize
        val placeable = measurable.measure(constraints)
        // Content larger than the minimum keeps its size; smaller content is padded up to it.
        val width =
            if (enforce) {
                max(placeable.width, modifierMinSize.width.roundToPx())
            } else {
                placeable.width
            }
        val height =
            if (enforce) {
                max(placeable.height, modifierMinSize.height.roundToPx())
            } else {
                placeable.height
            }
        return layout(width, height) {
            // Centers the child in the padded box, e.g. 30px content in 48px gives offset 9;
            // offsets are 0 when not enforced.
            val centerX = ((width - placeable.width) / 2f).roundToInt()
            val centerY = ((height - placeable.height) / 2f).roundToInt()
            placeable.placeRelative(centerX, centerY)
        }
    }

}
