package unnamed

interface Draggable {
    /**
     * Implementers must also be a DragOffsetScope, or the cast below throws.
     */
    fun dragTo(
        dragOffset: Float,
        velocity: Float = 0f
    ) {
        // Moves the owning state to the new offset and records the velocity.
        val state = (this as DragOffsetScope).state
        state.offset = dragOffset
        state.lastVelocity = velocity
    }
}
