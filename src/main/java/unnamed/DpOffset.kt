package unnamed
import androidx.compose.ui.unit.Dp

/**
 * Holds x in the high 32 bits and y in the low 32 bits, each as raw float bits.
 */
@JvmInline
value class DpOffset internal constructor(internal val packedValue: Long) {
    /**
     * Returns the [Dp] of the x parameter in this [DpOffset].
     */
    
    val x: Dp get() = Dp(Float.fromBits((packedValue shr 32).toInt()))

    /**
     * Returns the [Dp] of the y parameter in this [DpOffset].
     */
    
    val y: Dp get() = Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))

    /**
     * Returns a copy of this [DpOffset] with the given x and y.
     */
    fun copy(x: Dp = this.x, y: Dp = this.y): DpOffset =
        DpOffset((x.value.toRawBits().toLong() shl 32) or (y.value.toRawBits().toLong() and 0xFFFFFFFFL))

    /**
     * Returns a [DpOffset] with the x and y of this [DpOffset]
     * and [other] added.
     */
    
    operator fun plus(other: DpOffset): DpOffset {
        // The math is done on the float values, because adding the packed longs would carry bits
        // from y into x.
        val x = this.x.value + other.x.value
        val y = this.y.value + other.y.value
        // y is masked to 32 bits so that sign extension cannot overwrite x in the high half.
        return DpOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    /**
     * Returns a [DpOffset] with the x and y of [other]
     * subtracted from this.
     */
    
    operator fun minus(other: DpOffset): DpOffset {
        val x = this.x.value - other.x.value
        val y = this.y.value - other.y.value
        return DpOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    
    /**
     * Equality compares the packed Long, so only the exact Unspecified bits print the name.
     */
    override fun toString(): String =
        if (this != Unspecified) {
            "(${this.x}, ${this.y})"
        } else {
            "DpOffset.Unspecified"
        }

    /**
     * Zero has all bits clear, which gives 0f for both x and y.
     */
    companion object {
        /**
         * A [DpOffset] with a zero x and y parameter.
         */
        val Zero = DpOffset(0x0L)

        /**
         * A [DpOffset] with [Dp.Unspecified] x and y parameters.
         */
        
        val Unspecified = DpOffset(0x7FC00000_7FC00000L)
    }
}
