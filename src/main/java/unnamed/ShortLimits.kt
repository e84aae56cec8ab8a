package unnamed

/**
 * Short ranges from -32768 to 32767 in 2 bytes, or 16 bits.
 */
object ShortLimits {
	/** A constant holding the minimum value a value of type [Short] can have. */
	const val MIN_VALUE: Short = Short.MIN_VALUE
	/** A constant holding the maximum value a value of type [Short] can have. */
	const val MAX_VALUE: Short = Short.MAX_VALUE
	/** The number of bytes used to represent a value of type [Short] in a binary form. */
	const val SIZE_BYTES: Int = 2
	/** The number of bits used to represent a value of type [Short] in a binary form. */
	const val SIZE_BITS: Int = 16
}
