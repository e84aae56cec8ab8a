package unnamed

internal class PlacementLambda(
    private val owner: ShaderHolder,
    private val constraints: Constraints,
    private val placeable: Placeable,
    private val rightOffset: Float,
    private val leftOffset: Float,
    private val bottomOffset: Float,
    private val topOffset: Float,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(
        scope: Placeable.PlacementScope,
    ) {
        val style = this.owner.resolveAnimatedStyleFor(12)
        val shouldRelativeToRight = shouldPlaceRelativeToRight(style)
        val constraints = this.constraints
        val placeable = this.placeable

        // For example, with maxWidth 300, placeable width 100 and rightOffset 12.4, x is 300 - 100
        // - 12 = 188.
        val x = if (shouldRelativeToRight) {
            constraints.maxWidth - placeable.width - Math.round(this.rightOffset)
        } else {
            Math.round(this.leftOffset)
        }

        val y = if (shouldPlaceRelativeToBottom(style)) {
            constraints.maxHeight - placeable.height - Math.round(this.bottomOffset)
        } else {
            Math.round(topOffset)
        }

        with(scope) {
            // Bit 4 of the style flags selects placement with a layer.
            if ((style.flags() and 4) != 0) {
                // The style needs a layer; its layer block is created once and kept on the owner.
                val drawLayerEffect = this@PlacementLambda.owner.layerBlock
                    ?: ActionDispatcher2(owner, 6).also { this@PlacementLambda.owner.layerBlock = it }
                // Because the layer block is stored on the owner, later placements reuse the same
                // instance.
                placeable.placeWithLayer(x, y, layerBlock = drawLayerEffect)
            } else {
                placeable.place(x, y)
            }
        }
    }
}
