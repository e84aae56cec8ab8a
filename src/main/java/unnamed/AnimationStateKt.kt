package unnamed

/**
 * Creates an [AnimationState] for [typeConverter], converting [initialVelocity] to its vector form.
 *
 * @param typeConverter converts values of [T] to and from [AnimationVector]s.
 * @param initialValue The initial value to start the animation.
 * @param initialVelocity The initial velocity of the animation, as a value of [T].
 * @param lastFrameTimeNanos The time of the previous animation frame
 * @param finishedTimeNanos The time that the animation finished
 * @param isRunning Flag to indicate whether the animation has started.
 */
public fun <T, V : AnimationVector> AnimationState(
    typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocity: T,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false,
): AnimationState<T, V> = AnimationState(
    typeConverter,
    initialValue,
    typeConverter.convertToVector(initialVelocity),
    lastFrameTimeNanos,
    finishedTimeNanos,
    isRunning
)

/**
 * This creates an [AnimationState] for [Float] values.
 *
 * @param initialValue The initial value to start the animation
 * @param initialVelocity The initial velocity of the animation data, represented in Float.
 * @param lastFrameTimeNanos The time of the previous animation frame
 * @param finishedTimeNanos The time that the animation finished
 * @param isRunning Flag to indicate whether the animation has started.
 */
public fun AnimationState(
    initialValue: Float,
    initialVelocity: Float = 0f,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false,
): AnimationState<Float, AnimationVector1D> = AnimationState(
    Float.VectorConverter,
    initialValue,
    AnimationVector(initialVelocity),
    lastFrameTimeNanos,
    finishedTimeNanos,
    isRunning
)

/**
 * value is converted only to get a vector of the right dimension. reset() then zeroes it, so the
 * contents of value never reach the result.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T, V : AnimationVector> TwoWayConverter<T, V>.createZeroVectorFrom(
    value: T
): V = convertToVector(value).apply { reset() }

/**
 * Whether the animation has a finished time set.
 */
public val AnimationState<*, *>.isFinished: Boolean
    get() = finishedTimeNanos != Long.MIN_VALUE

/**
 * Utility function for copying a [AnimationState] object.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, V : AnimationVector> AnimationState<T, V>.copy(
    value: T = this.value,
    velocityVector: V = this.velocityVector.copy() as V,
    lastFrameTimeNanos: Long = this.lastFrameTimeNanos,
    finishedTimeNanos: Long = this.finishedTimeNanos,
    isRunning: Boolean = this.isRunning
): AnimationState<T, V> = AnimationState(
    typeConverter,
    value,
    velocityVector,
    lastFrameTimeNanos,
    finishedTimeNanos,
    isRunning
)

/**
 * Utility function for copying a [AnimationState] object of [Float].
 */
public fun AnimationState<Float, AnimationVector1D>.copy(
    value: Float = this.value,
    velocity: Float = this.velocityVector.value,
    lastFrameTimeNanos: Long = this.lastFrameTimeNanos,
    finishedTimeNanos: Long = this.finishedTimeNanos,
    isRunning: Boolean = this.isRunning
): AnimationState<Float, AnimationVector1D> = AnimationState(
    typeConverter,
    value,
    AnimationVector(velocity),
    lastFrameTimeNanos,
    finishedTimeNanos,
    isRunning
)
