/*
 * Iterates an IntArray from index 0 upward as unboxed ints.
 */
package unnamed

internal class IntArrayIterator constructor(
        private val array: IntArray
    ) : IntIterator() {
        private var index = 0

        override fun hasNext(): Boolean = index < array.size

        override fun nextInt(): Int {
            return try {
                array[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Restores index to array.size so that later calls fail the same way.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }
