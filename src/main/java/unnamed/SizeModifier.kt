/*
 * Acts as a layout node that measures its single child with the incoming constraints unchanged and
 * reports the child's measured width and height as its own size. Placement goes to a
 * PlacementBlock bound to this node and the child's placeable.
 */
package unnamed

class SizeModifier(
    var width: Float,
    var height: Float,
    var enforceConstraints: Boolean
) : ModifierNode(), LayoutMeasureNode {
    override fun usesChildLayout(): Boolean {
        return false
    }

    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(constraints)
        return MeasureScope.`layout$default`(scope, placeable.width, placeable.height, null, PlacementBlock(14, this, placeable), 4, null)
    }
}
