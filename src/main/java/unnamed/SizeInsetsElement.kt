/*
 * Node element that creates and updates a ConstrainedSizeModifier from four DpValue bounds and a
 * flag. left, top, right and bottom become min width, min height, max width and max height, and
 * rtlAware sets useIntrinsicSize. Equality and hash cover those five values but not
 * onDrawCallback, so elements that differ only in the callback compare equal.
 */
package unnamed

private class SizeInsetsElement(
    val left: DpValue = DpValue.Default,
    val top: DpValue = DpValue.Default,
    val right: DpValue = DpValue.Default,
    val bottom: DpValue = DpValue.Default,
    val rtlAware: Boolean,
    val onDrawCallback: (Nothing) -> Unit,
) : NodeElement<ConstrainedSizeModifier>() {

    override fun create() = ConstrainedSizeModifier(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        useIntrinsicSize = rtlAware
    )

    /**
     * Writes the same mapping as create onto an existing node, which must be a
     * ConstrainedSizeModifier.
     */
    override fun update(node: ModifierNode) {
        node as ConstrainedSizeModifier
        node.minWidth = left
        node.minHeight = top
        node.maxWidth = right
        node.maxHeight = bottom
        node.useIntrinsicSize = rtlAware
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeInsetsElement) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (rtlAware != other.rtlAware) return false

        return true
    }
}
