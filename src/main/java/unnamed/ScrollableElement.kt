/*
 * Captures nine scrolling parameters as an immutable value that can either create a ScrollableNode
 * or refresh an existing one. c passes all nine to the node constructor, and h passes the same
 * nine to the node's update by name. equals and hashCode compare and mix exactly those nine
 * fields, so two elements with identical parameters are interchangeable.
 */
package unnamed

private class ScrollableElement(
    private val scrollState: ScrollState,
    private val orientation: Orientation,
    private val enabled: Boolean,
    private val reverseScrolling: Boolean,
    private val flingBehavior: FlingBehavior?,
    private val interactionSource: MutableInteractionSource?,
    private val bringIntoViewSpec: BringIntoViewSpec?,
    private val useLocalOverscrollFactory: Boolean,
    private val overscrollEffect: OverscrollEffect?
) : je7<ScrollableNode>() {
    /**
     * The positional order here must match the ScrollableNode constructor, unlike h, which uses
     * named arguments.
     */
    override fun c(): ScrollableNode {
        return ScrollableNode(
            scrollState,
            orientation,
            enabled,
            reverseScrolling,
            flingBehavior,
            interactionSource,
            bringIntoViewSpec,
            useLocalOverscrollFactory,
            overscrollEffect
        )
    }

    /**
     * Hands all nine current values to the existing node rather than building a new one.
     */
    override fun h(node: ScrollableNode) {
        node.update(
            scrollState = scrollState,
            orientation = orientation,
            enabled = enabled,
            reverseScrolling = reverseScrolling,
            overscrollEffect = overscrollEffect,
            flingBehavior = flingBehavior,
            interactionSource = interactionSource,
            bringIntoViewSpec = bringIntoViewSpec,
            useLocalOverscrollFactory = useLocalOverscrollFactory
        )
    }

    /**
     * Folds the nine fields in declaration order with the multiplier 31. Null optional fields
     * contribute 0, and Booleans use their own hashCode.
     */
    override fun hashCode(): Int {
        var result = scrollState.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + reverseScrolling.hashCode()
        result = 31 * result + (flingBehavior?.hashCode() ?: 0)
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (bringIntoViewSpec?.hashCode() ?: 0)
        result = 31 * result + useLocalOverscrollFactory.hashCode()
        result = 31 * result + (overscrollEffect?.hashCode() ?: 0)
        return result
    }

    /**
     * Must stay in step with hashCode: adding a field to one without the other breaks the rule
     * that equal elements hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableElement) return false

        if (scrollState != other.scrollState) return false
        if (orientation != other.orientation) return false
        if (enabled != other.enabled) return false
        if (reverseScrolling != other.reverseScrolling) return false
        if (flingBehavior != other.flingBehavior) return false
        if (interactionSource != other.interactionSource) return false
        if (bringIntoViewSpec != other.bringIntoViewSpec) return false
        if (useLocalOverscrollFactory != other.useLocalOverscrollFactory) return false
        if (overscrollEffect != other.overscrollEffect) return false

        return true
    }

}
