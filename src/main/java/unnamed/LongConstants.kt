/*
 * Exposes Long's range and width limits as compile-time constants.
 */
package unnamed

object LongConstants {
    const val MIN_VALUE: Long = Long.MIN_VALUE
    const val MAX_VALUE: Long = Long.MAX_VALUE
    const val SIZE_BYTES: Int = Long.SIZE_BYTES
    const val SIZE_BITS: Int = Long.SIZE_BITS
}
