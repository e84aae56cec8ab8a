package unnamed

interface Action {
  /**
   * Updates anchored draggable offset.
   *
   * @param offset New offset.
   * @param velocity Velocity of this change
   */
  fun dragTo(offset: Float, velocity: Float = 0f) {
    // Only a DragScopeAdapter works here; any other Action fails with ClassCastException.
    val dragTarget = (this as DragScopeAdapter).state
    dragTarget.setOffset(offset)
    dragTarget.setLastVelocity(velocity)
  }
}
