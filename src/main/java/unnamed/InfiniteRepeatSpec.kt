package unnamed

import androidx.compose.animation.core.RepeatMode

/**
 * Repeats [source] without end. At the end of each iteration [repeatMode] decides how the next one
 * plays, and [startOffset] shifts where the animation begins.
 *
 * @param source animation to be repeated
 * @param repeatMode what happens when the end of an iteration is reached
 * @param startOffset offset the start of animation.
 */
class InfiniteRepeatSpec(
    val source: AnimationSource,
    val repeatMode: RepeatMode = RepeatMode.Restart,
    val startOffset: StartOffset = StartOffset(0)
) : AnimationSpec {

    init {
        // Infinite animation shouldn't have 0 duration
        requireNonZeroDuration(source)
    }

    /**
     * Behaves like the primary constructor with startOffset fixed at StartOffset(0).
     */
    @Experimental
    constructor(
        animation: AnimationSource,
        repeatMode: RepeatMode = RepeatMode.Restart
    ) : this(animation, repeatMode, StartOffset(0))

    /**
     * Rejects a source whose single iteration takes no time. For AnimationVectorType and
     * IntPairSpec, a non-zero delay alone is enough to pass. FloatVectorSpec is judged by duration
     * only. Other source types are not checked.
     */
    private fun requireNonZeroDuration(source: AnimationSource) {
        if (source is AnimationVectorType) {
            if (source.durationMillis == 0 && source.delayMillis == 0) {
                throw IllegalArgumentException(
                    "Animation to be infinitely repeated cannot have " +
                            "a 0-duration"
                )
            }
        } else if (source is FloatVectorSpec) {
            if (source.durationMillis == 0) {
                throw IllegalArgumentException(
                    "Animation to be infinitely repeated cannot have " +
                            "a 0-duration"
                )
            }
        } else if (source is IntPairSpec) {
            if (source.durationMillis == 0 && source.delayMillis == 0) {
                throw IllegalArgumentException(
                    "Animation to be infinitely repeated cannot have " +
                            "a 0-duration"
                )
            }
        }
    }

    /**
     * Mode and offset pass through unchanged, so repetition is applied around the vectorized
     * source.
     */
    override fun vectorize(converter: TypeConverter):
            Animatable2 = RepeatableSpec(
        source.vectorize(converter),
        repeatMode,
        startOffset
    )

    override fun equals(other: Any?): Boolean {
        return other is InfiniteRepeatSpec &&
                other.source == source &&
                other.repeatMode == repeatMode &&
                other.startOffset == startOffset
    }

    /**
     * Mixes the same three fields that equals compares, so equal specs always hash equal.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + repeatMode.hashCode()
        result = 31 * result + startOffset.hashCode()
        return result
    }
}
