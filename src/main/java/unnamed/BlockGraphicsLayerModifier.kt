/*
 * Lays out the wrapped content at its own measured size, places it at the origin inside a graphics
 * layer configured by block, and reports that layer's shape for semantics. The same block serves
 * both paths: measure hands it to placeWithLayer, while S runs it on a LayerBlockScope shared
 * through LayerScopeHolder. When the coordinator's layer is valid, S uses the coordinator's cached
 * shape and clip instead.
 */
package unnamed

class BlockGraphicsLayerModifier(var block: Function1<LayerBlockScope, Unit>) :
    ModifierNode(),
    LayoutMeasurer, ShapeSemanticsNode {

    override fun P0(): Boolean = false

    override fun measure(
        measureScope: MeasuringScope,
        measurable: MeasurableNode,
        constraints: Long
    ): MeasuredLayout {
        val placeable = measurable.measure(constraints)
        // The layout takes exactly the child's width and height, so this node adds no size or
        // offset of its own.
        return measureScope.layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0, layerBlock = block)
        }
    }

    // Runs the layer block on a shared scope (or uses the coordinator's cached values) to expose the layer shape
    override fun S(
        scope: SemanticsReceiver
    ) {
        val coordinator = requireCoordinator(NodeKind(2))
        val shape: Elevation
        val clip: Boolean
        // A valid layer already holds the block's result, so the block is run again only when
        // there is none.
        if (!coordinator.hasValidLayer) {
            // A single scope is shared across calls: it is created on first use and reset
            // afterwards, so values from an earlier block do not carry over.
            if (LayerScopeHolder.scope == null) {
                LayerScopeHolder.scope = LayerBlockScope()
            } else {
                LayerScopeHolder.scope!!.reset()
            }
            val layerBlockScope = LayerScopeHolder.scope!!
            // zIndex and size are set before the block runs, so the block can read them.
            layerBlockScope.zIndex = coordinator.layoutNode.zIndex
            layerBlockScope.size = coordinator.size.toSize()
            val snapshot = StateSnapshot.current()
            val previousReadObserver = snapshot?.readObserver()
            // The block runs with snapshot observation suspended, and finally restores the
            // previous observers even if it throws.
            val previousWriteObserver = StateSnapshot.enterNonObservable(snapshot)
            try {
                block(layerBlockScope)
            } finally {
                StateSnapshot.restoreNonObservable(
                    snapshot,
                    previousWriteObserver,
                    previousReadObserver
                )
            }
            shape = layerBlockScope.shape
            clip = layerBlockScope.clip
        } else {
            shape = coordinator.cachedShape
            clip = coordinator.cachedClip
        }
        // The shape is exposed only when clip is true; otherwise scope is left unchanged.
        if (clip) {
            scope.shape = shape
        }

    }

    override fun g(): Boolean = false

    override fun toString(): String {
        return "BlockGraphicsLayerModifier(block=$block)"
    }
}
