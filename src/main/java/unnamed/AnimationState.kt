package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * AnimationState represents the state of an animation. It holds the velocity, value, and the
 * timestamp of the animation frame. Other properties include [isRunning] that indicates when the
 * animation is running, and [lastFrameTimeNanos] and [finishedTimeNanos] for tracking the
 * animation's frames and finish time.
 *
 * @param V the vector type that holds the animation velocity
 */
class AnimationState<T, V : AnimationVector>(
    val typeConverter: TwoWayConverter<T, V>,
    value: T,
    initialVelocityVector: V? = null,
    // Long.MIN_VALUE until a frame time is recorded
    internal var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    internal var finishedTimeNanos: Long = Long.MIN_VALUE,
    internal var isRunning: Boolean = false,
) : State<T> {

    /**
     * Snapshot state, so composables reading value recompose when it changes.
     */
    private val valueState = mutableStateOf(value)

    /**
     * The current value of the animation.
     */
    override val value: T
        get() = valueState.value

    /**
     * Velocity vector of the animation.
     */
    var velocityVector: V =
        if (initialVelocityVector !== null) {
            // A copy, so the state keeps its own vector instance apart from the caller's.
            initialVelocityVector.copy()
        } else {
            // Without an initial velocity the animation starts at rest, with a zero vector shaped
            // from the initial value.
            typeConverter.createZeroVectorFrom(
                value
            )
        }
        /**
         * Only this class may replace the velocity.
         */
        private set

    /**
     * The velocity associated with this state.
     */
    val velocity: T
        get() = typeConverter.convertFromVector(velocityVector)

    override fun toString(): String {
        return "AnimationState(value=${valueState.value}, velocity=$velocity, " +
            "isRunning=$isRunning, lastFrameTimeNanos=$lastFrameTimeNanos, " +
            "finishedTimeNanos=$finishedTimeNanos)"
    }
}
