/*
 * Packs two Float coordinates into one Long, with x in the high 32 bits and y in the low 32 bits.
 * Arithmetic unpacks both components, computes each one separately, and repacks their raw bits, so
 * equality and hashing follow the single Long.
 */
package unnamed

import kotlin.math.sqrt

public inline class Offset(public val packedValue: Long) {
    /**
     * The mask clears both sign bits, so the unspecified pattern matches whatever the signs of its
     * halves are.
     */
    public override fun toString(): String =
        if ((packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            "Offset(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
        } else {
            "Offset.Unspecified"
        }

    public inline val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    public inline val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    public operator fun component1(): Float = x

    public operator fun component2(): Float = y

    // True when neither component is NaN
    public inline val isValid: Boolean
        get() = (((packedValue and 0x7fffffff7fffffffL) + 0x007fffff007fffffL) and 0x8000000080000000UL.toLong()) == 0L

    public inline val distance: Float
        get() = x.let { x -> sqrt(x * x + y * y) }

    public inline val distanceSquared: Float
        get() = x.let { x -> x * x + y * y }

    /**
     * Flipping both sign bits negates the two components without unpacking them. For example, (1,
     * -2) becomes (-1, 2).
     */
    public operator fun unaryMinus(): Offset = Offset(packedValue xor 0x8000000080000000UL.toLong())

    /**
     * The low word is masked because toLong sign-extends. Without the mask, a y result with its
     * sign bit set would overwrite all of x's bits with ones.
     */
    public operator fun minus(other: Offset): Offset =
        Offset(((x - other.x).toRawBits().toLong() shl 32) or ((y - other.y).toRawBits().toLong() and 0xffffffffL))

    public operator fun plus(other: Offset): Offset =
        Offset(((x + other.x).toRawBits().toLong() shl 32) or ((y + other.y).toRawBits().toLong() and 0xffffffffL))

    public operator fun times(operand: Float): Offset =
        Offset(((x * operand).toRawBits().toLong() shl 32) or ((y * operand).toRawBits().toLong() and 0xffffffffL))

    public operator fun div(operand: Float): Offset =
        Offset(((x / operand).toRawBits().toLong() shl 32) or ((y / operand).toRawBits().toLong() and 0xffffffffL))

    /**
     * Float % keeps the sign of the dividend, so (-5, 7) % 3 gives (-2, 1).
     */
    public operator fun rem(operand: Float): Offset =
        Offset(((x % operand).toRawBits().toLong() shl 32) or ((y % operand).toRawBits().toLong() and 0xffffffffL))

    public inline fun copy(
        x: Float = this.x,
        y: Float = this.y,
    ): Offset = Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))


    public companion object {
        // Both 32-bit halves are zero bits, which gives the components +0f and +0f.
        val ZERO = Offset(0L)

        val INFINITY = Offset(9187343241974906880L)

        val UNSPECIFIED = Offset(9205357640488583168L)
    }
}
