/*
 * Iterates a char array from front to back; past the end, nextChar restores the cursor and throws
 * NoSuchElementException.
 */
package unnamed

internal class CharArrayIterator(
    private val chars: CharArray
) : CharIterator() {
    private var index = 0

    override fun nextChar(): Char {
        try {
            return chars[index++].also { return it }
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
            return 0.toChar()
        }
    }

    override fun hasNext(): Boolean {
        return index < chars.size
    }
}
