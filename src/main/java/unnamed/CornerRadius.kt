/*
 * Packs two Float radii into one Long, with the raw bits of x in the upper 32 bits and those of y
 * in the lower 32. Every arithmetic operator unpacks both halves, computes each component and
 * repacks them through pack. The exception is unaryMinus, which works on the bits directly.
 */
package unnamed

@JvmInline
value class CornerRadius(val packedValue: Long) {

    inline val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    inline val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * This compares raw bits, so x = 0.0 and y = -0.0 is not circular, even though toString's x ==
     * y treats that pair as circular.
     */
    inline val isCircular: Boolean
        get() = (packedValue ushr 32) == (packedValue and 0xFFFFFFFFL)

    inline val isZero: Boolean
        get() {
            // Clearing the sign bit of both halves makes +0 and -0 both count as zero.
            val unsignedMask = packedValue and 0x7FFFFFFF_7FFFFFFF
            return unsignedMask == 0L
        }

    operator fun component1(): Float = x
    operator fun component2(): Float = y

    fun copy(x: Float = this.x, y: Float = this.y): CornerRadius =
        pack(x, y)

    operator fun div(other: Float): CornerRadius = pack(x / other, y / other)

    operator fun times(other: Float): CornerRadius = pack(x * other, y * other)

    operator fun minus(other: CornerRadius): CornerRadius =
        pack(x - other.x, y - other.y)

    operator fun plus(other: CornerRadius): CornerRadius =
        pack(other.x + this@CornerRadius.x, other.y + this@CornerRadius.y)

    operator fun unaryMinus(): CornerRadius =
        CornerRadius(packedValue xor (0x80000000.toLong() shl 32 or 0x80000000.toLong()))

    override fun toString(): String {
        if (x == y) {
            return "CornerRadius.circular(" +
                    NumberFormatUtils.toStringAsFixed(x, 1) + ")"
        } else {
            return "CornerRadius.elliptical(" +
                    NumberFormatUtils.toStringAsFixed(x, 1) + ", " +
                    NumberFormatUtils.toStringAsFixed(y, 1) + ")"
        }
    }

    companion object {
        val Zero: CornerRadius = CornerRadius(0L)

        private fun pack(x: Float, y: Float): CornerRadius =
            CornerRadius(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
