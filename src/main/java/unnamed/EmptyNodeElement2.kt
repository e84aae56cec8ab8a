/*
 * Singleton element that creates a ResetLayoutNode; update does nothing, and equality is identity,
 * so every use compares equal.
 */
package unnamed

object EmptyNodeElement2  : ModifierNodeElement<ResetLayoutNode>() {
    override fun create() = ResetLayoutNode()
    override fun update(node: ResetLayoutNode) {}
    override fun equals(other: Any?) = other === this
    override fun hashCode() = 0
}
