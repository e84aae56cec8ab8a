package unnamed

class RepeatableSpec<V: AnimationVector>(
    val delegate: Animation2<V>,
    val repeatMode: RepeatMode = RepeatMode.Restart,
    startOffset: StartOffset = StartOffset(0)
) : AnimationSpec2<V> {
    /**
     * Cycle length in nanoseconds, counting the delay. For example, 300 ms duration plus 100 ms
     * delay gives 400_000_000.
     */
    val cycleDuration: Long = (delegate.durationMillis + delegate.delayMillis)  * 1_000_000L
    /**
     * Converted from milliseconds to nanoseconds, the same as the cycle length.
     */
    val startOffset: Long = startOffset.offsetValue * 1_000_000L

    @LegacyConstructor
    constructor(delegate: Animation2<V>, repeatMode: RepeatMode = RepeatMode.Restart) :
            this(delegate, repeatMode, StartOffset(0))

    override fun isInfinite(): Boolean = true

    /**
     * Never finishes, matching isInfinite.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long = Long.MAX_VALUE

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

    fun cycleTime(playTimeNanos: Long): Long {
        val totalOffsetDuration = playTimeNanos + startOffset

        // A play time that the offset leaves at or before zero stays at the start of the cycle.
        if (totalOffsetDuration <= 0L) {
            return 0L
        }
        val iteration = totalOffsetDuration / cycleDuration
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

    // Once past the first cycle, the delegate's value at the end of the first cycle is used in
    // place of the initial velocity.
    fun computeReverseValue(playTime: Long, startValue: V, startVelocity: V, endValue: V): V {
        val reverseValue = if (playTime + startOffset > cycleDuration) {
            return delegate.getValueFromNanos(cycleDuration - startOffset, startValue, endValue, startVelocity)
        } else {
           startVelocity
        }
        return reverseValue
    }
}
