/*
 * Creates wea values for a layout node. One builder searches the node's modifier chain for the
 * first tea matching a kind mask, and the other takes a given tea. Both pass the tea's a_4, the
 * merging flag, the layout node, and layoutNode.x() or a fresh nea. Fake node ids come from adding
 * fixed offsets to f. findClosestParentNode walks up through v() until a selector matches.
 */
package unnamed

/**
 * Added to f for a separate id range; an f of 5 gives 2,000,000,005. Above 147,483,647 the Int sum
 * wraps around.
 */
const val ContentDescriptionFakeNodeIdOffset = 2_000_000_000

/**
 * An f of 5 gives 1,000,000,005, which stays below the content-description range while f is under
 * 1,000,000,000.
 */
const val RoleFakeNodeIdOffset = 1_000_000_000

fun SemanticsNode(layoutNode: mz5, mergingEnabled: Boolean): wea {
    val chain = layoutNode.G
    val mask = ex7.constructor_impl(8)
    // Walk the node chain, including delegated nodes, for the first node of the semantics kind.
    var semanticsNode: tea? = null
    // The aggregate kind set lets the whole chain be skipped when no node in it carries the mask
    // bit.
    if ((chain.aggregateChildKindSet and mask) != 0) {
        var node: xd7? = chain.f
        search@ while (node != null) {
            if ((node.c and mask) != 0) {
                var current: xd7? = node
                var stack: kn7? = null
                while (current != null) {
                    if (current is tea) {
                        semanticsNode = current
                        break@search
                    }
                    // A jt2 whose delegates carry the bit is expanded. The first matching delegate
                    // is followed in place, and any further matches are pushed onto the stack
                    // together with the current node.
                    if ((current.c and mask) != 0 && current is jt2) {
                        var delegate: xd7? = current.p
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and mask) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = kn7(arrayOfNulls<xd7>(16), 0)
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        // With exactly one matching delegate the walk continues straight into it
                        // without using the stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    current = stack.pop()
                }
            }
            // A zero d bit means no later node in the chain has the kind, so the search stops
            // early.
            if ((node.d and mask) == 0) {
                break
            }
            node = node.f
        }
    }
    // The !! throws a NullPointerException when no tea was found in the chain.
    return wea(
        semanticsNode!!.a_4,
        mergingEnabled,
        layoutNode,
        layoutNode.x() ?: nea()
    )
}

/**
 * The layout node defaults to one derived from the modifier node, so callers may omit it.
 */
fun SemanticsNode(
    modifierNode: tea,
    mergingEnabled: Boolean,
    layoutNode: mz5 = requireLayoutNode(modifierNode),
) = wea(
    modifierNode.a_4,
    mergingEnabled,
    layoutNode,
    layoutNode.x() ?: nea()
)

private fun wea.contentDescriptionFakeNodeId() = f + ContentDescriptionFakeNodeIdOffset

private val wea.role: kx9?
    get() = d.getOrNull(dfa.z)

private fun wea.roleFakeNodeId() = f + RoleFakeNodeIdOffset

/**
 * Starts from v() of the given node, so the node itself is never tested; returns null when no
 * ancestor matches.
 */
fun findClosestParentNode(layoutNode: mz5, selector: (mz5) -> Boolean): mz5? {
    var parent: mz5? = layoutNode.v()
    while (parent != null) {
        if (selector(parent)) break
        parent = parent.v()
    }

    return parent
}
