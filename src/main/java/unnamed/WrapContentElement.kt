/*
 * Modifier element that builds a WrapContentNode from direction, unbounded and the alignment
 * callback, and copies those three onto an existing node in update. Equality and hashing use
 * direction, unbounded and align instead, so elements that differ only in callback compare equal.
 */
package unnamed

internal class WrapContentElement(
    val direction: Direction,
    val unbounded: Boolean,
    val alignmentCallback: (Any, Any) -> Any,
    val align: Any,
    inspectorName: String,
) : ModifierNodeElement<WrapContentNode>() {
    override fun create(): WrapContentNode {
        return WrapContentNode(direction, unbounded, alignmentCallback)
    }

    override fun update(node: WrapContentNode) {
        node.direction = direction
        node.unbounded = unbounded
        node.alignmentCallback = alignmentCallback
    }

    // The alignment callback is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required, so subclasses never equal this element.
        if (other == null || javaClass != other.javaClass) return false
        val otherElement = other as WrapContentElement
        if (direction != otherElement.direction) return false
        if (unbounded != otherElement.unbounded) return false
        if (align != otherElement.align) return false
        return true
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + unbounded.hashCode()
        // The hash mixes the same three fields as equals, so equal elements hash alike.
        result = 31 * result + align.hashCode()
        return result
    }

    companion object
}
