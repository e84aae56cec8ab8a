package unnamed

import kotlin.math.min

class RepeatableSpec(
    val iterations: Int,
    val animation: DurationSpec,
    val repeatMode: RepeatMode2 = RepeatMode2.Restart,
    startOffset: StartOffset = StartOffset(0)
) : AnimationSpec3 {
    /**
     * At least one iteration is required; the last index, iterations - 1, caps the cycle count
     * below.
     */
    init {
        if (iterations < 1) {
            throwIllegalArgument("Iterations count can't be less than 1")
        }
    }

    /**
     * A cycle includes the inner spec's delay: 100 ms delay + 300 ms duration = 400,000,000 ns.
     */
    val cycleDurationNanos = ((animation.delayMillis() + animation.durationMillis())
            * 1_000_000L)
    val startOffsetNanos = (startOffset.value * 1_000_000L)

    @Deprecated("Use the constructor that takes a start offset.", level = DeprecationLevel.HIDDEN)
    constructor(
        iterations: Int,
        animation: DurationSpec,
        repeatMode: RepeatMode2 = RepeatMode2.Restart
    ) : this(iterations, animation, repeatMode, StartOffset(0))

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        // Offset time is never played: 3 cycles of 400 ms with a 100 ms offset gives 1,100 ms.
        return (iterations * cycleDurationNanos) - startOffsetNanos
    }

    override fun getValueFromNanos(
        playTime: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val iterationPlayTime = playTimeNanos(playTime)
        // Past the first cycle, the velocity argument is this spec's value at that cycle's end
        // instead of initialVelocity.
        val velocity = if ((playTime + startOffsetNanos) > cycleDurationNanos) {
            getValueFromNanos(
                cycleDurationNanos - startOffsetNanos,
                initialValue,
                initialVelocity,
                targetValue
            )
        } else {
            initialVelocity
        }
        return animation.getValueFromNanos(
            iterationPlayTime,
            initialValue,
            targetValue,
            velocity
        )
    }

    override fun getVelocityFromNanos(
        playTime: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val iterationPlayTime = playTimeNanos(playTime)
        val velocity = if ((playTime + startOffsetNanos) > cycleDurationNanos) {
            getValueFromNanos(
                cycleDurationNanos - startOffsetNanos,
                initialValue,
                initialVelocity,
                targetValue
            )
        } else {
            initialVelocity
        }
        return animation.getVelocityFromNanos(
            iterationPlayTime,
            initialValue,
            targetValue,
            velocity
        )
    }

    /**
     * Maps play time into the current cycle: 400 ms cycles, 100 ms offset, Reverse, play 600 gives
     * total 700, index 1, 300 left, mirrored to 100.
     */
    fun playTimeNanos(playTimeNanos: Long): Long {
        val totalPlayTime = playTimeNanos + startOffsetNanos
        if (totalPlayTime <= 0) {
            return 0
        } else {
            // Capped at the last index, so time past the end stays in the final cycle.
            val iterations = min(totalPlayTime / cycleDurationNanos, iterations.toLong() - 1)
            val remainingPlayTime: Long = totalPlayTime - (iterations * cycleDurationNanos)
            return if (repeatMode == RepeatMode2.Restart || iterations % 2 == 0L) {
                remainingPlayTime
            } else {
                cycleDurationNanos - remainingPlayTime
            }
        }
    }
}
