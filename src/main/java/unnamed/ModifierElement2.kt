/*
 * Describes a repeating animation: the spec built by the wrapped source repeated count times, in
 * Restart or Reverse mode, after a start offset. createSource builds the inner spec with the given
 * converter and wraps it in a RepeatableAnimationSpec.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode

class SourceState2(
    val count: Int,
    val source: SourceProvider,
    val mode: RepeatMode = RepeatMode.Restart,
    val padding: StartOffset = StartOffset(0),
    ) : DataSourceFactory {

    /**
     * This overload takes no start offset. It delegates with StartOffset(0), the same default the
     * primary constructor uses.
     */
    @LegacyApi
    constructor(
        count: Int,
        source: SourceProvider,
        mode: RepeatMode = RepeatMode.Restart,
    ) : this(count, source, mode, StartOffset(0))

    override fun createSource(converter: TypeConverter): AnimationSpec3 {
        val animation = source.createSource(converter)
        return RepeatableAnimationSpec(
            count,
            animation,
            mode,
            padding
        )
    }

    /**
     * Equality compares all four properties, and hashCode mixes the same four, so equal instances
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is SourceState2 &&
                other.count == this.count &&
                other.source == this.source &&
                other.mode == this.mode &&
                other.padding == this.padding
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + source.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + padding.hashCode()
        return result
    }
}
