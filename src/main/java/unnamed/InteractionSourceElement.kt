/*
 * Creates an InteractionSourceNode for an interaction source and, on update, moves an existing
 * node to the new source. Equality and hashCode depend only on the source, so elements holding
 * equal sources count as the same.
 */
package unnamed

internal class InteractionSourceElement(private val interactionSource: TypedMarker) : je7() {
    override fun createNode(): xd7 = InteractionSourceNode(interactionSource)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionSourceElement) return false
        if (other.interactionSource != interactionSource) return false
        return true
    }

    override fun updateNode(node: xd7) {
        node as InteractionSourceNode
        val oldInteractionSource = node.interactionSource
        val newInteractionSource = interactionSource
        // An equal source leaves the node untouched; a different one first clears the node's
        // interactions, then assigns the new source.
        if (oldInteractionSource != newInteractionSource) {
            node.resetInteractions()
            node.interactionSource = newInteractionSource
        }
    }

    override fun hashCode(): Int = interactionSource.hashCode() * 31
}
