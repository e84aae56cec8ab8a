/*
 * Supplies a ResponderNode to a Compose modifier chain: create builds the node, and update puts
 * the current responder onto a node that is being reused. Equality and hash depend only on
 * responder, so two elements with equal responders count as the same.
 */
package unnamed

/**
 * Modifier element that provides a [ResponderNode] with the given [responder].
 */
internal class ResponderElement(
    val responder: ResponderType
) : ModifierNodeElement<ResponderNode>() {

    override fun create(): ResponderNode {
        return ResponderNode(responder)
    }

    override fun update(node: ResponderNode) {
        node.responder = responder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ResponderElement && responder == other.responder
    }

    override fun hashCode(): Int {
        return responder.hashCode()
    }
}
