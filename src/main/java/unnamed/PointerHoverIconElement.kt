/*
 * create builds a PointerHoverIconNode from icon and overrideDescendants, and update pushes the
 * element's values onto an existing node.
 */
package unnamed

data class PointerHoverIconModifierElement(
    val icon: PointerIcon,
    val overrideDescendants: Boolean = false,
) : ModifierNodeElement<PointerHoverIconNode>() {
    override fun create(): PointerHoverIconNode =
        PointerHoverIconNode(icon = icon, overrideDescendants = overrideDescendants)

    override fun update(node: PointerHoverIconNode) {
        val pointerNode: AbstractPointerModifierNode = node
        // The target is reassigned only when the icon differs, and descendants are refreshed only
        // if pendingInvalidate is set. setEnabled runs on every update.
        if (pointerNode.target != this.icon) {
            pointerNode.target = this.icon
            if (pointerNode.pendingInvalidate) pointerNode.refreshDescendants()
        }
        pointerNode.setEnabled(overrideDescendants)
    }
}
