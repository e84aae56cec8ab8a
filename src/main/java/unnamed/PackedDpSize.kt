/*
 * Holds a Dp width and height as two raw float bit patterns in a single Long, with width in the
 * upper 32 bits and height in the lower 32. The getters unpack the bits. Each arithmetic operator
 * and copy unpacks both halves, works on each side separately, and repacks the result through
 * create.
 */
package unnamed

import androidx.compose.ui.unit.Dp

@JvmInline
value class PackedDpSize(val packedValue: Long) {
    /**
     * The horizontal aspect of the size, kept in the upper 32 bits.
     */
    val width: Dp
        get() = Dp(Float.fromBits((packedValue shr 32).toInt()))

    /**
     * The vertical aspect of the size.
     */
    val height: Dp
        get() = Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))

    /**
     * Allows destructuring, as in val (w, h) = size.
     */
    operator fun component1(): Dp = width

    operator fun component2(): Dp = height

    /**
     * Divides each side separately, so 10 x 4 divided by 2 gives 5 x 2. Dividing by zero follows
     * float rules and yields infinite or NaN sides.
     */
    operator fun div(other: Int): PackedDpSize = create(
        Dp(width.value / other.toFloat()),
        Dp(height.value / other.toFloat())
    )

    operator fun div(other: Float): PackedDpSize = create(
        Dp(width.value / other),
        Dp(height.value / other)
    )

    operator fun times(other: Int): PackedDpSize = create(
        Dp(width.value * other.toFloat()),
        Dp(height.value * other.toFloat())
    )

    operator fun times(other: Float): PackedDpSize = create(
        Dp(width.value * other),
        Dp(height.value * other)
    )

    operator fun plus(other: PackedDpSize): PackedDpSize = create(
        Dp(width.value + other.width.value),
        Dp(height.value + other.height.value)
    )

    operator fun minus(other: PackedDpSize): PackedDpSize = create(
        Dp(width.value - other.width.value),
        Dp(height.value - other.height.value)
    )

    fun copy(width: Dp = this.width, height: Dp = this.height): PackedDpSize =
        create(width, height)

    /**
     * Only the exact bit pattern used by Unspecified prints specially; every other value prints as
     * width x height.
     */
    override fun toString(): String {
        return if (packedValue == 0x7FC000007FC00000L) {
            "DpSize.Unspecified"
        } else {
            "$width x $height"
        }
    }

    companion object {
        val Zero = PackedDpSize(0L)

        val Unspecified = PackedDpSize(0x7FC000007FC00000L)
    }
}

// Packs the raw float bits of width (upper half) and height (lower half) into one long.
private inline fun create(width: Dp, height: Dp): PackedDpSize =
    PackedDpSize((width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xFFFFFFFFL))
