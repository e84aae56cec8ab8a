/*
 * Settles a draggable offset once it is given a starting velocity. It finds the nearest snap
 * offset within the current start and end bounds. It then either reports settling at once or
 * launches an animation toward that target in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetChangeListener(
    val layoutInfo: FloatStateHolder,
    val snapOffsets: List<Float>,
    val startBound: AnimationState3,
    val endBound: AnimationState3,
    val scope: CoroutineScope,
    val offsetState: DragGestureHandler,
    val onSettled: Supplier2?
) : Function1<Float, Unit> {

    override fun invoke(startVelocity: Float) {
        val currentOffset = (layoutInfo as MutableFloatHolder).floatValue()
        val minBound = startBound.value
        val maxBound = endBound.value
        val target = AnchoredDraggableState2.snapToNearest(
            value = currentOffset,
            anchors = snapOffsets,
            startBound = minBound,
            endBound = maxBound
        )
        val isDragging = offsetState.dragging
        val settle = onSettled
        // The offset is already on target, so onSettled fires only when no drag is in progress;
        // otherwise nothing happens.
        if (currentOffset == target) {
            if (!isDragging.value) {
                settle?.invoke()
            }
        } else {
            // The animation starts from the current offset with the given velocity and receives
            // onSettled to call later.
            scope.launch(
                block = OffsetChangeAnimation(
                    offsetState,
                    currentOffset,
                    target,
                    startVelocity,
                    settle,
                    null
                )
            )
        }
    }
}
