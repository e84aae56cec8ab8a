package unnamed

/**
 * [ModifierNodeElement] that creates an [OverscrollModifierNode] delegating to the node of the
 * given [OverscrollEffect], if there is one.
 *
 * @param overscrollEffect The [OverscrollEffect] whose node is delegated to, or null for none
 */
private class OverscrollElement(
    private val overscrollEffect: OverscrollEffect?,
) : ModifierNodeElement<OverscrollModifierNode>() {

    override fun create(): OverscrollModifierNode {
        return OverscrollModifierNode(overscrollEffect?.node)
    }

    /**
     * Keeps the existing node and hands it the new effect's node, or null.
     */
    override fun update(node: OverscrollModifierNode) {
        node.update(overscrollEffect?.node)
    }

    /**
     * equals and hashCode rest only on overscrollEffect, so Compose calls update only when a
     * different effect arrives.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OverscrollElement &&
            overscrollEffect == other.overscrollEffect
    }

    override fun hashCode(): Int {
        return overscrollEffect?.hashCode() ?: 0
    }
}
