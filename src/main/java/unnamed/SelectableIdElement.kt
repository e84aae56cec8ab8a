/*
 * Compose modifier element that creates a SelectableIdNode and pushes the id and coordinates
 * provider into it. The registrar argument is accepted but ignored, and the node always gets null.
 * Compose calls update when a new element is not equal to the old one.
 */
package unnamed

class SelectableIdElement(
    @Suppress("UNUSED_PARAMETER") selectionRegistrar: Selectable,
    private val selectableId: Long,
    private val layoutCoordinatesProvider: Supplier2,
) : ModifierNodeElement<SelectableIdNode>() {

    override fun create(): SelectableIdNode {
        return SelectableIdNode(
            selectionRegistrar = null,
            selectableId = selectableId,
            layoutCoordinatesProvider = layoutCoordinatesProvider
        )
    }

    override fun update(node: SelectableIdNode) {
        // the registrar is always null on both sides, so the observers are never recreated
        val recreateEvent = null != null
        node.selectableId = selectableId
        node.layoutCoordinatesProvider = layoutCoordinatesProvider
        if (recreateEvent) {
            node.longPressDragObserver = DefaultLongPressDragObserver(
                null,
                SelectableCallback(node, 2),
                SelectableCallback(node, 3)
            )
            node.mouseSelectionObserver = DefaultMouseSelectionObserver(
                null,
                SelectableCallback(node, 0),
                SelectableCallback(node, 1)
            )
        }

        // This runs on every update, even when neither the id nor the provider changed.
        node.pointerInputNode.cancelHandlerJob()
    }

    /**
     * The hash uses only the id, which stays consistent with equals because equal elements share
     * an id.
     */
    override fun hashCode(): Int = selectableId.hashCode()

    /**
     * The id is compared by value and the provider by reference. A new provider instance with the
     * same id therefore counts as a different element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableIdElement) return false
        val otherElement = other
        // selectionRegistrar comparison is restricted to null identity
        return null == null &&
                selectableId == otherElement.selectableId &&
                layoutCoordinatesProvider === otherElement.layoutCoordinatesProvider
    }
}
