package unnamed

/**
 * Scrolls the scope's [NestedScrollLayerNode] by [available] within the node's
 * scroll scope.
 */
internal class PerformScrollAction(
    private val available: Long,
) : suspend (SharedFlowWrapper) -> Unit {

    override suspend fun invoke(scope: SharedFlowWrapper) {
        // The scope must be a LayerScrollScope. The scroll is reported as user input.
        val node = (scope as LayerScrollScope).node
        node.performScroll(node.scrollScope, available, NestedScrollDirection.UserInput)
    }
}
