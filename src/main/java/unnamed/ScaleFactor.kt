/*
 * Every accessor decodes one half with Float.fromBits, and copy, times and div encode again with
 * toRawBits, so the whole pair lives in a single Long. times and div apply the same operand to
 * both axes; for example, (2, 4) * 0.5 gives (1, 2).
 */
package unnamed

// Horizontal and vertical scale packed into one Long: scaleX in the high 32 bits, scaleY in the low 32 bits.
@JvmInline
value class ScaleFactor(val packedValue: Long) {

    val scaleX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val scaleY: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    operator fun component1(): Float = Float.fromBits((packedValue shr 32).toInt())

    operator fun component2(): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())

    fun copy(scaleX: Float = this.scaleX, scaleY: Float = this.scaleY): ScaleFactor =
        ScaleFactor((scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xffffffffL))

    operator fun times(operand: Float): ScaleFactor {
        val x = Float.fromBits((packedValue shr 32).toInt()) * operand
        val y = Float.fromBits((packedValue and 0xffffffffL).toInt()) * operand
        return ScaleFactor((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    operator fun div(operand: Float): ScaleFactor {
        val x = Float.fromBits((packedValue shr 32).toInt()) / operand
        val y = Float.fromBits((packedValue and 0xffffffffL).toInt()) / operand
        return ScaleFactor((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    override fun toString(): String =
        "ScaleFactor(${Float.fromBits((packedValue shr 32).toInt())}, ${Float.fromBits((packedValue and 0xffffffffL).toInt())})"

    /**
     * Equality compares packedValue, so a value built from these same NaN bits equals Unspecified,
     * even though NaN never equals NaN as a Float.
     */
    companion object {
        // Both components NaN
        val Unspecified = ScaleFactor(
            (Float.NaN.toRawBits().toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
        )
    }
}
