/*
 * Evaluates a keyframe animation by building a spline through per-keyframe value vectors and
 * reading position or velocity at an eased time. Keyframe times in milliseconds come from the
 * sorted timeline, and each keyframe's value and easing come from easingMap. Keyframes at 0 and at
 * duration that have no entry take the current start and end values instead. prepareKeyframes has
 * to run before any spline read: it builds the key values once and rebuilds the spline only when
 * start or end change.
 */
package unnamed

internal class KeyframeTrackEvaluator<V : ValueVector>(
    private val timeline: SortedIntList,
    private val easingMap: IntKeyedMap<StringPair<V, EasingCurve>>,
    private val duration: Int,
    private val dimensions: Int,
    private val tolerance: Float,
) : DurationBasedAnimation<V> {

    override fun durationMillis(): Int = duration

    override fun dimensionCount(): Int = dimensions

    /**
     * Start and end values the current spline was built from, compared by equality to skip
     * rebuilding.
     */
    private var lastStart: ValueVector? = null
    private var lastEnd: ValueVector? = null

    /**
     * One value array per timeline entry, built once; later only the entries at 0 and duration are
     * replaced.
     */
    private var keyValues: Array<FloatArray>? = null
    private lateinit var times: FloatArray

    private var valueSpline: VectorSpline<V>? = null

    /**
     * Reused output vectors: positions are written into endVector and velocities into startVector,
     * so each call overwrites the previous result.
     */
    private var endVector: V? = null
    private var startVector: V? = null

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        // Nanoseconds are truncated to whole milliseconds, e.g. 1_999_999 ns becomes 1 ms, before
        // clamping.
        val clampedNanos = clampPlayTime(playTimeNanos / 1000000L)
        val intPlayTime = clampedNanos.toInt()

        prepareKeyframes(initialValue, targetValue, initialVelocity)
        // Example with timeline [0, 100, 300] and time 150: binarySearch returns -3, which becomes
        // 1, the keyframe at 100.
        var index = timeline.binarySearch(intPlayTime)
        // a missing time yields -(insertion point) - 1; step back to the keyframe before it
        if (index < -1) index = -(index + 2)

        val progressSeconds = getEasedTimeSeconds(index, intPlayTime)
        // The same endVector instance is returned on every call, so a caller that keeps it sees it
        // change on the next call.
        return endVector!!.also { valueSpline!!.computePosition(progressSeconds, it, index) }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        val clampedNanos = clampPlayTime(playTimeNanos / 1000000L)
        val playTimeMillis = clampedNanos.toInt()

        return when {
            // Play times at or before the start return the initial velocity without building the
            // spline.
            playTimeMillis <= 0 -> initialVelocity

            else -> {
                prepareKeyframes(initialValue, targetValue, initialVelocity)
                var index = timeline.binarySearch(playTimeMillis)
                if (index < -1) index = -(index + 2)

                val progressSeconds = getEasedTimeSeconds(index, playTimeMillis)
                startVector!!.also { valueSpline!!.computeVelocity(progressSeconds, it, index) }
            }
        }
    }

    private fun getEasedTimeSeconds(index: Int, time: Int): Float {
        // At or past the last keyframe, the time is used unchanged with no easing.
        val easedTime = if (index >= timeline.size - 1) {
            time.toFloat()
        } else {
            val t0 = timeline[index]
            val t1 = timeline[index + 1]

            if (time == t0) {
                t0.toFloat()
            } else {
                val duration = (t1 - t0).toFloat()

                val key = timeline[index]
                // The segment from t0 to t1 uses the easing stored at t0, or linear easing if
                // there is none. Example: t0=100, t1=300, time=150 gives progress 0.25, and linear
                // easing gives 150 ms, or 0.15 s.
                val easing = easingMap.getValueForKey(key)?.second ?: LinearEasing
                val progress = (time - t0).toFloat() / duration

                val easedProgress = easing.transform(progress)
                t0.toFloat() + easedProgress * duration
            }
        }

        return easedTime / 1000.0f
    }

    private fun prepareKeyframes(start: V, end: V, velocity: V) {
        if (startVector == null) {
            startVector = start.newInstance()
            endVector = velocity.newInstance()

            val timeKeys = FloatArray(timeline.size) { i ->
                timeline[i] / 1000f
            }
            times = timeKeys
        }

        // Reuses the spline when start and end equal the values it was built from.
        if (valueSpline != null && lastStart == start && lastEnd == end) return

        val startChanged = lastStart != start
        val endChanged = lastEnd != end

        lastStart = start
        lastEnd = end

        val size = start.size
        var currentKeyValues = keyValues
        val defaultDuration = duration

        if (currentKeyValues == null) {
            // Keyframes at 0 or at duration that lack an entry take start or end; every other
            // keyframe must have an entry in easingMap.
            currentKeyValues = Array(timeline.size) { index ->
                val recordTime = timeline[index]
                val easingData = easingMap.getValueForKey(recordTime)

                when {
                    recordTime == 0 && easingData == null -> FloatArray(size) { j -> start[j] }
                    recordTime == defaultDuration && easingData == null -> FloatArray(size) { j -> end[j] }

                    else -> {
                        val vector = easingData!!.first
                        FloatArray(size) { j -> vector[j] }
                    }
                }
            }
            keyValues = currentKeyValues
        } else {
            // Patches the time-0 keyframe only when its value comes from start rather than
            // easingMap.
            if (startChanged && !easingMap.containsKey(0)) {
                val startIndex = timeline.binarySearch(0)
                currentKeyValues[startIndex] = FloatArray(size) { j -> start[j] }
            }
            if (endChanged && !easingMap.containsKey(defaultDuration)) {
                val endIndex = timeline.binarySearch(duration)
                currentKeyValues[endIndex] = FloatArray(size) { j -> end[j] }
            }
        }

        // The spline takes keyframe times in seconds, which matches getEasedTimeSeconds.
        valueSpline = VectorSpline(times, currentKeyValues, tolerance)
    }
}
