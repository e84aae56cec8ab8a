/*
 * Moves a transition and its animatable to a given fraction between two states, then either
 * notifies observers in the scope or clears the start time, and finally waits for composition and
 * finishes the animation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun animateToState(
    scope: CoroutineScope,
    currentState: Any,
    targetState: Any,
    transition: Animatable2,
    animatable: AnimatableValue,
    fraction: Float,
) {
    if (currentState != targetState) {
        transition.moveAnimationToInitialState()
    } else {
        transition.pendingState = null
        // When the states match and the transition already shows that state, nothing further runs,
        // not even setting the fraction.
        if (transition.currentState.value == currentState) return
    }
    if (!(currentState == targetState)) {
        animatable.snapTo(currentState)
        animatable.setLastUpdate(0L)
        transition.valueState.value = currentState
        animatable.setFraction(fraction)
    }
    transition.setFraction(fraction)
    if (transition.frameClock.isRunning) {
        scope.launch {
            transition.callObservers(10)
        }
    } else {
        // With the frame clock stopped, the start time is reset to Long.MIN_VALUE instead of
        // launching observer callbacks.
        transition.startTime = Long.MIN_VALUE
    }
    transition.waitForCompositionAfterTargetStateChange()
    transition.finishAnimation()
}
