/*
 * Asks the nearest bring-into-view responder above a modifier node to scroll that node's layout
 * into view. bringIntoView returns silently when the node is detached or no responder is found.
 * Otherwise it hands the responder the node's layout coordinates and a lambda that produces the
 * rectangle later. The lookup starts at the node's parent in its own layout node's chain, then
 * moves to each ancestor layout node's tail. It uses the head's aggregate kind set to skip layout
 * nodes that have no responder in their chain.
 */
package unnamed

internal suspend fun bringIntoView(
    node: LifecycleCallbacks,
    rect: Supplier2? = null,
) {
    // Returning early keeps a detached node away from the ancestor walk, which throws for detached
    // nodes.
    if (!(node as ModifierNode).node.isAttached) return
    val parent = node.findNearestBringIntoViewParent() ?: return
    val coordinates = node.requireLayoutCoordinates()
    // The rect lambda runs inside the responder, not here; a null rect simply makes it return
    // null.
    parent.bringChildIntoView(coordinates) { rect?.invoke() }
}

private fun LifecycleCallbacks.findNearestBringIntoViewParent(): BringIntoViewResponderNode? {
    // Node kind bit of bring-into-view responders
    val kindMask = 524288
    val self = this as ModifierNode
    if (!self.node.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }
    // Starting at the parent means the node is never returned as its own responder.
    var node: ModifierNode? = self.node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    while (layoutNode != null) {
        // When the head's aggregate set lacks the bit, no node in this layout node's chain is
        // scanned.
        if (layoutNode.nodes.head.aggregateChildKindSet and kindMask != 0) {
            while (node != null) {
                if (node.kindSet and kindMask != 0) {
                    // Depth-first walk over the node and its delegates
                    var current: ModifierNode? = node
                    var stack: MutableVector<ModifierNode>? = null
                    while (current != null) {
                        if (current is BringIntoViewResponderNode) return current
                        // A delegating node with the bit set may hold the responder among its
                        // delegates. A single matching delegate is followed directly; with two or
                        // more, all of them are pushed on a stack.
                        if (current.kindSet and kindMask != 0 && current is DelegatingNode) {
                            var matches = 0
                            var delegate: ModifierNode? = current.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and kindMask != 0) {
                                    matches++
                                    if (matches == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<ModifierNode>(16), 0)
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, current already points at that delegate, so
                            // the loop checks it again without popping.
                            if (matches == 1) {
                                continue
                            }
                        }
                        // Takes the next pending node from the stack and continues the depth-first
                        // search with it.
                        current = stack.pop()
                    }
                }
                node = node.parent
            }
        }
        layoutNode = layoutNode.parent
        // On an ancestor layout node the scan resumes at the tail, walking its chain from the end
        // toward the head.
        node = layoutNode?.nodes?.tail
    }
    return null
}
