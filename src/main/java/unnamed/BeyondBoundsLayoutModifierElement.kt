/*
 * Builds a BeyondBoundsLayoutModifierNode from four settings, and on reuse copies those settings
 * into an existing node instead of creating a new one. Equality covers all four fields, so two
 * elements with matching settings compare equal.
 */
package unnamed

private class BeyondBoundsLayoutModifierElement(
    val state: BeyondBoundsState,
    val beyondBoundsInfo: IntervalTracker,
    val reverseLayout: Boolean,
    val orientation: Orientation
) : ModifierNodeElement<BeyondBoundsLayoutModifierNode>() {
    override fun create(): BeyondBoundsLayoutModifierNode =
        BeyondBoundsLayoutModifierNode(state, beyondBoundsInfo, reverseLayout, orientation)

    /**
     * Overwrites every field so the reused node matches this element.
     */
    override fun update(node: BeyondBoundsLayoutModifierNode) {
        node.state = state
        node.beyondBoundsInfo = beyondBoundsInfo
        node.reverseLayout = reverseLayout
        node.orientation = orientation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeyondBoundsLayoutModifierElement) return false
        if (state != other.state) return false
        if (beyondBoundsInfo != other.beyondBoundsInfo) return false
        if (reverseLayout != other.reverseLayout) return false
        return orientation == other.orientation
    }

    /**
     * Folds the same four fields that equals compares, using multiplier 31, so equal elements hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + beyondBoundsInfo.hashCode()
        result = 31 * result + reverseLayout.hashCode()
        result = 31 * result + orientation.hashCode()
        return result
    }
}
