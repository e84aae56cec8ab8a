/*
 * Creates a LayoutIdNode for layoutId and updates an existing node's layoutId in place.
 */
package unnamed

private data class LayoutIdElement(val layoutId: Any) : ModifierNodeElement<LayoutIdNode>() {
    override fun create() = LayoutIdNode(layoutId)

    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }
}
