package unnamed

/**
 * `ModifierNodeElement` that creates an [EmptyNode]. A single shared instance is
 * enough because an EmptyNode carries no state of its own.
 */
internal object EmptyNodeElement : ModifierNodeElement<EmptyNode>() {

    override fun create(): EmptyNode = EmptyNode()
    override fun update(node: EmptyNode) {}

    override fun hashCode(): Int = -1929324230

    /**
     * Only the shared instance equals this element, and the fixed hash code stays consistent with
     * that equality.
     */
    override fun equals(other: Any?): Boolean = other === EmptyNodeElement
}
