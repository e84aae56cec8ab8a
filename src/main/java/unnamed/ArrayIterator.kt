/*
 * Walks an array front to back, with index marking the next slot to return.
 */
package unnamed

/** An iterator over an array. */
internal class ArrayIterator<out T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    public override fun hasNext(): Boolean {
        return index < array.size
    }

    public override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already ran before the access failed, so undo it and keep index at the array
            // size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
