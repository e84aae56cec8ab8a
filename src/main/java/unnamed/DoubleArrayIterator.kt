/*
 * Iterates a DoubleArray front to back; reading past the end undoes the index step and throws
 * NoSuchElementException with the array error's message.
 */
package unnamed

internal class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
            return 0.0
        }
    }
}
