package unnamed

/**
 * A width and a height packed into one [Long]: the width in the upper 32 bits,
 * the height in the lower 32 bits.
 */
@JvmInline
value class Size2(val packedValue: Long) {
    /**
     * The horizontal extent of this size
     */
    val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The vertical extent of this size
     */
    val height: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * component1 and component2 allow val (w, h) = size destructuring.
     */
    operator fun component1(): Float = Float.fromBits((packedValue shr 32).toInt())

    operator fun component2(): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * The height bits are masked because toLong sign-extends. A height of -1.0f has raw bits
     * 0xBF800000, which become 0xFFFFFFFFBF800000 and would overwrite the width; the mask keeps
     * only the lower 32 bits.
     */
    fun copy(width: Float = this.width, height: Float = this.height): Size2 = Size2(
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    )

    /**
     * True when this size is unspecified or its width or height is not positive.
     */
    val isEmpty: Boolean
        // 9205357640488583168L is the packed value of Unspecified.
        get() = (packedValue == 9205357640488583168L) or
            (width <= 0.0f) or (height <= 0.0f)

    /**
     * Scale the width and height of the size by the given factor.
     */
    operator fun times(operand: Float): Size2 = Size2(
        ((width * operand).toRawBits().toLong() shl 32) or ((height * operand).toRawBits().toLong() and 0xffffffffL)
    )

    /**
     * Scale the width and height of the size by the inverse of the given factor.
     */
    operator fun div(operand: Float): Size2 = Size2(
        ((width / operand).toRawBits().toLong() shl 32) or ((height / operand).toRawBits().toLong() and 0xffffffffL)
    )

    /**
     * Larger of the absolute width and the absolute height.
     */
    inline val maxDimension: Float
        get() = kotlin.math.max(
            Float.fromBits((packedValue shr 32 and 0x7fffffffL).toInt()),
            Float.fromBits((packedValue and 0x7fffffffL).toInt())
        )

    /**
     * Smaller of the absolute width and the absolute height.
     */
    inline val minDimension: Float
        get() = kotlin.math.min(
            Float.fromBits((packedValue shr 32 and 0x7fffffffL).toInt()),
            Float.fromBits((packedValue and 0x7fffffffL).toInt())
        )

    /**
     * Unspecified is matched by its packed bits, because NaN width and height never compare equal.
     */
    override fun toString() =
        if (packedValue == 9205357640488583168L) {
            "Size.Unspecified"
        } else {
            "Size(${NumberFormatUtils.toStringAsFixed(width, 1)}, ${NumberFormatUtils.toStringAsFixed(height, 1)})"
        }

    /**
     * Zero packs +0.0 twice; both Zero and Unspecified report isEmpty as true.
     */
    companion object {
        /**
         * A size with [width] set to [Float.NaN] and [height] to [Float.NaN]
         */
        val Unspecified = Size2(9205357640488583168L)

        /**
         * A size with [width] set to `0.0` and [height] to `0.0`
         */
        val Zero = Size2(0L)
    }
}
