package unnamed

import androidx.compose.animation.core.RepeatMode
import kotlin.math.min

/**
 * Repeats [delegate] forever, or [iterations] times when built with a count.
 */
class RepeatableSpec<V: AnimationVector> private constructor(
    val iterations: Int,
    val delegate: Animation2<V>,
    val repeatMode: RepeatMode,
    startOffset: StartOffset,
    private val infinite: Boolean,
) : AnimationSpec2<V> {
    constructor(
        delegate: Animation2<V>,
        repeatMode: RepeatMode = RepeatMode.Restart,
        startOffset: StartOffset = StartOffset(0)
    ) : this(Int.MAX_VALUE, delegate, repeatMode, startOffset, true)

    constructor(
        iterations: Int,
        animation: Animation2<V>,
        repeatMode: RepeatMode = RepeatMode.Restart,
        startOffset: StartOffset = StartOffset(0)
    ) : this(iterations, animation, repeatMode, startOffset, false)

    /**
     * At least one iteration is required; the last index, iterations - 1, caps the cycle count
     * below.
     */
    init {
        if (iterations < 1) {
            ThrowHelpers.throwIllegalArgument("Iterations count can't be less than 1")
        }
    }

    /**
     * Cycle length in nanoseconds, counting the delay. For example, 300 ms duration plus 100 ms
     * delay gives 400_000_000 (a cycle includes the inner spec's delay).
     */
    val cycleDuration: Long = (delegate.durationMillis + delegate.delayMillis)  * 1_000_000L
    /**
     * Converted from milliseconds to nanoseconds, the same as the cycle length.
     */
    val startOffset: Long = startOffset.offsetValue * 1_000_000L

    @LegacyConstructor
    constructor(delegate: Animation2<V>, repeatMode: RepeatMode = RepeatMode.Restart) :
            this(delegate, repeatMode, StartOffset(0))

    @Deprecated("Use the constructor that takes a start offset.", level = DeprecationLevel.HIDDEN)
    constructor(
        iterations: Int,
        animation: Animation2<V>,
        repeatMode: RepeatMode = RepeatMode.Restart
    ) : this(iterations, animation, repeatMode, StartOffset(0))

    override fun isInfinite(): Boolean = infinite

    /**
     * Never finishes, matching isInfinite. With a count, offset time is never played: 3 cycles of
     * 400 ms with a 100 ms offset gives 1,100 ms.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
        if (infinite) Long.MAX_VALUE else (iterations * cycleDuration) - startOffset

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        var playTime = cycleTime(playTimeNanos)
        val ii = computeReverseValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        val value = delegate.getValueFromNanos(
            playTime,
            initialValue,
            targetValue,
            ii
        )
        return value
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        var playTime = cycleTime(playTimeNanos)
        val ii = computeReverseValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        return delegate.getVelocityFromNanos(
            playTime,
            initialValue,
            targetValue,
            ii
        )
    }

    /**
     * Maps play time into the current cycle: 400 ms cycles, 100 ms offset, Reverse, play 600 gives
     * total 700, index 1, 300 left, mirrored to 100.
     */
    fun cycleTime(playTimeNanos: Long): Long {
        val totalOffsetDuration = playTimeNanos + startOffset

        // A play time that the offset leaves at or before zero stays at the start of the cycle.
        if (totalOffsetDuration <= 0L) {
            return 0L
        }
        // With a count, capped at the last index, so time past the end stays in the final cycle.
        val iteration = if (infinite) totalOffsetDuration / cycleDuration
            else min(totalOffsetDuration / cycleDuration, iterations.toLong() - 1)
        val playTime: Long
        // With a 400 ms cycle, 900 ms is iteration 2, giving 100 ms. In Reverse mode, 500 ms is
        // iteration 1 (odd), giving 800 - 500 = 300 ms, so time runs backward.
        playTime = if (repeatMode == RepeatMode.Restart || iteration % 2 == 0L){
            totalOffsetDuration - cycleDuration * iteration
        } else {
            (iteration + 1) * cycleDuration - totalOffsetDuration
        }
        return playTime
    }

    // Once past the first cycle, the delegate's velocity at the end of the first cycle is used in
    // place of the initial velocity (this spec's velocity at that cycle's end, instead of initialVelocity).
    fun computeReverseValue(playTime: Long, startValue: V, startVelocity: V, endValue: V): V {
        val reverseValue = if (playTime + startOffset > cycleDuration) {
            return delegate.getVelocityFromNanos(cycleDuration - startOffset, startValue, endValue, startVelocity)
        } else {
           startVelocity
        }
        return reverseValue
    }
}
