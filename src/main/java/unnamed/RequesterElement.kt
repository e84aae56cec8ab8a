/*
 * Wraps a requester in a node element. update moves the node's registration from the old
 * requester's registry to the new one when either is a RequesterOwner, then stores the new
 * requester. Equality and hashing rest on the requester alone.
 */
package unnamed

internal class RequesterElement(
    val requester: Requester
) : ModifierNodeElement<RequesterNode>() {

    override fun create() = RequesterNode(requester)

    override fun update(node: RequesterNode) {
        val old = node.requester
        if (old is RequesterOwner) {
            // Removal runs before adding, so an update that keeps the same owner removes the node
            // and then registers it again.
            old.registry.remove(node)
        }
        if (requester is RequesterOwner) {
            (requester as RequesterOwner).registry.add(node)
        }
        node.requester = requester
    }

    override fun hashCode() = requester.hashCode()

    override fun equals(other: Any?) = other === this ||
        other is RequesterElement && requester == other.requester
}
