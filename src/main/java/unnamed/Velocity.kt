/*
 * Holds a 2D velocity in one Long: the float bits of x fill the high 32 bits and those of y the
 * low 32. Each arithmetic operator unpacks both components, applies the operation per axis and
 * repacks the result. Zero has every bit clear, which is +0.0 on both axes.
 */
package unnamed

@JvmInline
value class Velocity(@PublishedApi internal val packedValue: Long) {
    inline val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    inline val y: Float get() = Float.fromBits((packedValue and 0xffffffff).toInt())

    operator fun component1(): Float = x

    operator fun component2(): Float = y

    fun copy(x: Float = this.x, y: Float = this.y): Velocity = Velocity(pack(x, y))

    operator fun minus(other: Velocity): Velocity = Velocity(pack(x - other.x, y - other.y))

    operator fun plus(other: Velocity): Velocity = Velocity(pack(x + other.x, y + other.y))

    // Flips the sign bit of both packed floats.
    operator fun unaryMinus(): Velocity = Velocity(packedValue xor -0x7fffffff80000000L)

    operator fun times(operand: Float): Velocity = Velocity(pack(x * operand, y * operand))

    operator fun div(operand: Float): Velocity = Velocity(pack(x / operand, y / operand))

    operator fun rem(operand: Float): Velocity = Velocity(pack(x % operand, y % operand))

    override fun toString() = "($x, $y) px/sec"

    companion object {
        val Zero = Velocity(0)
        /**
         * y is masked because toLong sign-extends, so a negative y would otherwise set every high
         * bit and overwrite x.
         */
        private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffff)
    }
}
