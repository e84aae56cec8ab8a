/*
 * Drag node built on BaseDragNode that holds a DraggableState, start and stop callbacks and a
 * reverse flag, all mutable so the node can be updated in place. Drags run inside state.drag at
 * user-input priority through a DragBlockLambda that receives the per-delta block, this node and
 * the orientation. Start and stop callbacks are launched undispatched on the node's coroutine
 * scope. Each launches only when the node is enabled and the callback differs from the shared
 * no-op.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ReversibleDraggableNode(
    state: DraggableState,
    canDrag: (PointerInputChange) -> Boolean,
    orientation: Orientation?,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    startDragImmediately: Boolean,
    onDragStarted: suspend PointerInputScope.(Offset) -> Unit,
    onDragStopped: suspend PointerInputScope.(velocity: Float) -> Unit,
    reverseDirection: Boolean
) : BaseDragNode(
    canDrag = canDrag,
    enabled = enabled,
    interactionSource = interactionSource,
    orientation = orientation
) {
    var reverseDirection: Boolean

    var startDragImmediately: Boolean

    var state: DraggableState

    var onDragStarted: suspend PointerInputScope.(Offset) -> Unit

    var onDragStopped: suspend PointerInputScope.(velocity: Float) -> Unit

    override val isInteractionEnabled: Boolean
        get() = startDragImmediately

    // Flips the velocity when the drag direction is reversed.
    fun reverseIfNeeded(velocity: Velocity): Velocity {
        // Both axes are negated, for example (3, -2) becomes (-3, 2) when reversed.
        return velocity * (if (reverseDirection) -1.0f else 1.0f)
    }

    // Flips the offset when the drag direction is reversed.
    fun reverseIfNeeded(offset: Offset): Offset {
        return offset * (if (reverseDirection) -1.0f else 1.0f)
    }

    override suspend fun drag(forEachDelta: ForEachDeltaBlock) {
        // With no orientation no drag is run and the call returns at once.
        val orientation: Orientation = this.orientation ?: return
        this.state.drag(
            MutatePriority.UserInput,
            DragBlockLambda(forEachDelta, this, orientation, null)
        )
    }

    override fun dragStarted(startedPosition: Offset): Unit {
        if (this.enabled && this.onDragStarted != NoOpCallbacks.noOpOnDragStarted) {
            this.coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = DragStartedLambda(this, startedPosition, null)
            )
        }
    }

    override fun dragStopped(event: DragEvent.DragStopped): Unit {
        if (this.enabled && this.onDragStopped != NoOpCallbacks.noOpOnDragStopped) {
            // Unlike the start callback, the stop callback also needs an orientation and is
            // skipped without one.
            val orientation: Orientation? = this.orientation

            if (orientation != null) {
                this.coroutineScope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = DragStoppedLambda(this, event, orientation, null)
                )
            }
        }
    }

    /**
     * Sets the mutable properties from the constructor parameters that the base class constructor
     * does not take.
     */
    init {
        this.startDragImmediately = startDragImmediately
        this.onDragStarted = onDragStarted
        this.onDragStopped = onDragStopped
        this.reverseDirection = reverseDirection
        this.state = state
    }
}
