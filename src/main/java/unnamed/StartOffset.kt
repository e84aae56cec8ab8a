package unnamed

import kotlin.math.abs

/**
 * Offset of a start, stored as milliseconds signed by its [StartOffsetKind].
 */
@JvmInline
value class StartOffset(val value: Long) {
    /**
     * Stores the millisecond count multiplied by the kind's value, so the sign carries the kind.
     */
    constructor(offsetMillis: Int, offsetType: StartOffsetKind = StartOffsetKind.Delay) :
        this((offsetMillis * offsetType.value).toLong())

    /**
     * Amount of offset in milliseconds, without its sign.
     */
    val offsetMillis: Int get() = abs(value.toInt())

    /**
     * The [StartOffsetKind] matching the sign of [value].
     */
    val offsetType: StartOffsetKind get() = if (value > 0) StartOffsetKind.FastForward else StartOffsetKind.Delay

    override fun toString(): String {
        return "StartOffset(value=$value)"
    }
}
