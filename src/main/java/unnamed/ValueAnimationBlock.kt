package unnamed

private suspend fun NestedScrollDelegate.animateValue(
    scope: AnimationScope,
    state: ValueHolder3,
    available: Long
) {
    val frame = FlingFrame(this, scope)
    // Captured before the fling so the update combines the remainder with the value from before
    // the animation.
    val previous = state.value
    // Fling with the direction-corrected velocity, then fold the remainder back into the stored value.
    val remaining = flingBehavior.animate(frame, reverseIfNeeded(toFloat(available)))
    state.value = update(previous, reverseIfNeeded(remaining))
}
