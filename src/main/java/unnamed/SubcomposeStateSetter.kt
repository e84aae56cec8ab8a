/*
 * Setter applied to a layout node, chosen by kind. Kind 0 attaches the node's
 * SubcompositionsHolder, creating it when missing, and syncs the slot reuse policy. Kind 1 sets
 * the holder's composition context, and other kinds install a SubcomposeMeasurePolicy built from
 * the content lambda.
 */
package unnamed

internal class SubcomposeStateSetter(private val state: SubcomposeState, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(node: Any?, value: Any?) {
        when (kind) {
            0 -> {
                val policy = state.slotReusePolicy
                val layoutNode = node as LayoutTreeNode
                var holder = layoutNode.subcompositionsHolder
                if (holder == null) {
                    holder = SubcompositionsHolder(layoutNode, policy)
                    layoutNode.subcompositionsHolder = holder
                }
                state.holder = holder
                state.requireHolder().syncState()
                val current = state.requireHolder()
                // Compares by reference, so any new policy object triggers a slot refresh and a
                // root remeasure.
                if (current.slotReusePolicy !== policy) {
                    current.slotReusePolicy = policy
                    current.refreshSlots(false)
                    current.root.requestRemeasure()
                }
            }
            // Relies on the holder that kind 0 stores on state.
            1 -> state.requireHolder().compositionContext = value as CompositionParent
            else -> {
                val layoutNode = node as LayoutTreeNode
                @Suppress("UNCHECKED_CAST")
                val content = value as (Any?, Any?) -> Any?
                val holder = state.requireHolder()
                layoutNode.setMeasurePolicy(SubcomposeMeasurePolicy(holder, content, holder.intrinsicsMessage))
            }
        }
    }
}
