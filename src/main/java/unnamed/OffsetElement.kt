/*
 * Describes a Compose offset by x and y in Dp, optionally mirrored for right-to-left layout:
 * create builds the OffsetNode, update copies new values onto an existing node, and equals and
 * hashCode compare x, y and rtlAware only, never inspectorInfo.
 */
package unnamed

/**
 * Element of an offset modifier.
 */
private class OffsetElement(
    val x: Dp,
    val y: Dp,
    val rtlAware: Boolean,
    val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<OffsetNode>() {
    override fun create() = OffsetNode(x, y, rtlAware)

    override fun update(node: OffsetNode) {
        // Placement is invalidated only when one of the three values changes, so an update with
        // equal values leaves placement alone.
        if (node.x != x || node.y != y || node.rtlAware != rtlAware) {
            node.invalidatePlacement()
        }
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetElement) return false

        if (x != other.x) return false
        if (y != other.y) return false
        if (rtlAware != other.rtlAware) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=$x, y=$y, rtlAware=$rtlAware)"
    }
}
