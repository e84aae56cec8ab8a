package unnamed

import androidx.compose.ui.util.packInts
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

/**
 * A two-dimensional position in integer pixels.
 */
@JvmInline
value class IntOffset(@PublishedApi internal val packedValue: Long) {
    /**
     * the x component of the [IntOffset]
     */
    val x: Int
        get() = unpackInt1(packedValue)

    /**
     * the y component of the [IntOffset]
     */
    val y: Int
        get() = unpackInt2(packedValue)

    /**
     * Component 1 of [IntOffset], the x component, as an [Int] number of pixels.
     */
    inline operator fun component1(): Int = x

    /**
     * Component 2 of [IntOffset], the y component, as an [Int] number of pixels.
     */
    inline operator fun component2(): Int = y

    /**
     * Returns a copy of this [IntOffset] instance optionally overriding the
     * x or y parameter
     */
    fun copy(x: Int = this.x, y: Int = this.y): IntOffset = IntOffset(x = x, y = y)

    /**
     * Subtracts another [IntOffset] from this [IntOffset] and returns
     * the new [IntOffset] as a result.
     */
    operator fun minus(other: IntOffset): IntOffset = IntOffset(x - other.x, y - other.y)

    /**
     * Adds another [IntOffset] to this [IntOffset] and returns
     * the new [IntOffset] as a result.
     */
    operator fun plus(other: IntOffset): IntOffset = IntOffset(x + other.x, y + other.y)

    /**
     * Returns a new [IntOffset] with both components negated.
     */
    operator fun unaryMinus(): IntOffset = IntOffset(-x, -y)

    /**
     * Divides the x and y of the [IntOffset] by the scalar value and returns the
     * new [IntOffset] with each component as the result of that division.
     */
    operator fun div(other: Float): IntOffset =
        IntOffset(Math.round(x / other), Math.round(y / other))

    /**
     * Multiplies the x and y of the [IntOffset] by the scalar value and returns the
     * new [IntOffset] with each component as the result of that multiplication.
     */
    operator fun times(other: Float): IntOffset =
        IntOffset(Math.round(x * other), Math.round(y * other))

    /**
     * Obtain the Remainder of x/y of the [IntOffset] by the scalar value and returns a
     * new [IntOffset] with each component as the result of the rem operator.
     */
    operator fun rem(other: Int): IntOffset = IntOffset(x % other, y % other)

    /**
     * Max has Int.MAX_VALUE in both halves, and Int addition wraps, so Max + IntOffset(1, 0) has x
     * equal to Int.MIN_VALUE.
     */
    companion object {
        /**
         * An offset with zero x and y components.
         */
        val Zero = IntOffset(0, 0)

        /**
         * An offset with both components set to [Int.MAX_VALUE].
         */
        val Max = IntOffset(
            packInts(
                Int.MAX_VALUE,
                Int.MAX_VALUE
            )
        )
    }

    /**
     * Prints both components in order, for example x = 3 and y = -4 gives "(3, -4)".
     */
    override fun toString(): String = "($x, $y)"
}

/**
 * Makes an [IntOffset] from its x and y components.
 */
fun IntOffset(x: Int, y: Int): IntOffset = IntOffset(packInts(x, y))
