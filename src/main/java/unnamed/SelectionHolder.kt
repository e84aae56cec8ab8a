/*
 * Holds a selection state and, on creation, builds a selection modifier whose lambda reads the
 * current selectionState each time.
 */
package unnamed

class SelectionHolder(selectionId: Long, selectable: Selectable, key: Long) {
    var selectionState: SelectionState = SelectionState.Initial

    init {
        val bringIntoViewRequester = BringIntoViewRequester()
        bringIntoViewRequester(
            makeSelectionModifier(null, selectionId, { selectionState }),
            bringIntoViewRequester
        ).pointerHoverIcon(PointerIcons.Text)
    }
}
