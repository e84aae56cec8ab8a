/*
 * Takes each drag delta, lets the state coerce it, then drags the state's anchored drag scope to
 * that value.
 */
package unnamed

public class AnchoredDragCallback(private val anchoredDraggableState: AnchoredDraggableState) :
    DragCallback {
    override fun onDrag(dragAmount: Float) {
        anchoredDraggableState.anchoredDragScope.dragTo(anchoredDraggableState.coerceOffset(dragAmount))
    }
}
