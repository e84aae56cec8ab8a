/*
 * Describes a modifier node that carries a shape and a block. Equality compares shape by value and
 * block by reference, and update pushes changes onto an existing node with matching invalidation.
 */
package unnamed

class ShapeModifierElement(val shape: Elevation, val block: Function1<Any?, Any?>) : ModifierNodeElement<ShapeModifierNode>() {
    override fun create(): ShapeModifierNode = ShapeModifierNode(shape, block)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeModifierElement) return false
        if (this.shape != other.shape) return false
        return block === other.block
    }
    override fun update(node: ShapeModifierNode) {
        if (node.shape != this.shape) { node.shape = this.shape; node.onShapeChanged() }
        // A different block instance clears invalidateDrawFlag before invalidateDraw requests a
        // redraw of the node.
        if (node.block !== this.block) {
            node.block = this.block
            node.invalidateDrawFlag = false
            invalidateDraw(node)
        }
    }
    override fun hashCode(): Int {
        // For example, a shape hash of 2 and a block hash of 5 give 2 * 31 + 5 = 67.
        val i = shape.hashCode() * 31
        return i + block.hashCode()
    }
}
