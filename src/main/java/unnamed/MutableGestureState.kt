/*
 * Holds the mutable state of one gesture: anchors, observable pressed and released flags, a
 * velocity recorder, a creation mark, and color, scale, offset and transform values. Only the
 * pressed setter has logic, and it keeps released in step.
 */
package unnamed

import kotlin.time.TimeSource

class MutableGestureState {
    var startAnchor: GestureAnchor? = null
    var endAnchor: GestureAnchor? = null

    val pressedState: MutableValueState<Boolean> = mutableStateOf(false)
    var pressed: Boolean
        get() = pressedState.value
        // Letting go of a press marks the state as released; a new press clears it.
        set(value) {
            val wasPressed = pressedState.value
            if (wasPressed && !value) {
                releasedState.value = true
            } else if (value) {
                releasedState.value = false
            }
            pressedState.value = value
        }

    val releasedState: MutableValueState<Boolean> = mutableStateOf(false)
    val released: Boolean
        get() = releasedState.value

    val velocityTracker = VelocityRecorder()

    /**
     * A monotonic mark, so elapsed time ignores wall-clock changes.
     */
    val createdAt = TimeSource.Monotonic.markNow()
    var color = ColorValue.unspecified
    var scaleX = 1f
    var scaleY = 1f

    var offset = OffsetValue.origin
    var intOffset = IntOffsetValue.origin
    var transform: GestureTransform? = null
}
