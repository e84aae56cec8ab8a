/*
 * Works through each layout node's outer coordinator. The child check also records how deep the
 * hit reached, and the pointer hit maps the position from parent coordinates before running the
 * coordinator's hit test with the pointer input source. Dispatch checks nodes of kind NodeKind(16)
 * to see whether any of them wants out-of-bounds child events.
 */
package unnamed

/**
 * Responsible for hit-testing pointer inputs.
 */
internal class PointerHitTester : HitTester {
    override fun shouldHitChild(
        hitTestResult: HitTestResult,
        layoutNode: LayoutNode
    ) = layoutNode.nodes.outerCoordinator.isHitTestable().also {
        if (it) {
            // hitDepth becomes the last index of values, so three recorded entries give 2 and an
            // empty list gives -1.
            hitTestResult.hitDepth = hitTestResult.values.size - 1
        }
    }

    override fun isHitTestEnabled(layoutNode: LayoutNode) = true

    override fun pointerInputHit(
        layoutNode: LayoutNode,
        pointerPosition: Offset,
        hitTestResult: HitTestResult,
        inputType: Int,
        isInLayer: Boolean
    ) {
        with(layoutNode.nodes.outerCoordinator) {
            hitTest(
                NodeCoordinator.pointerInputSource,
                fromParentPosition(pointerPosition),
                hitTestResult,
                inputType,
                isInLayer
            )
        }
    }

    override fun getFlags() = NodeKind<PointerInputModifierNode>(16)

    override fun dispatchToNodes(root: Modifier.Node): Boolean {
        // True when any node in the chain asks to intercept out-of-bounds child events
        var intercepts = false
        // The walk does not stop early: every node of the kind is asked, and once one returns
        // true, intercepts stays true.
        root.forEachKind(NodeKind<PointerInputModifierNode>(16)) { node ->
            if (node.interceptOutOfBoundsChildEvents()) intercepts = true
        }
        return intercepts
    }
}
