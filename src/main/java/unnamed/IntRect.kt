package unnamed

data class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    val height: Int get() = (this.bottom - this.top)

    /**
     * Top is masked so a negative value cannot sign-extend into the left bits.
     */
    fun toPackedSize(): IntOffset {
        // left in the high 32 bits, top in the low 32 bits
        return IntOffset(left.toLong() shl 32 or (top.toLong() and 0xffffffffL))
    }

    override fun toString(): String = "IntRect.fromLTRB($left, $top, $right, $bottom)"

    public companion object {
        val Zero = IntRect(0, 0, 0, 0)
    }
}
