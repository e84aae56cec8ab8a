/*
 * Long list whose backing array grows on add and shrinks on trim, never below the current size.
 */
package unnamed

internal class GrowableLongList(initialCapacity: Int = 16) : BaseLongList(initialCapacity) {
    fun trim(minCapacity: Int = size) {
        val newCapacity = maxOf(minCapacity, size)
        if (content.size > newCapacity) {
            content = content.copyOf(newCapacity)
        }
    }

    fun add(element: Long) {
        val newSize = size + 1
        var copyOf = content
        if (copyOf.size < newSize) {
            // Grows by half but by at least one slot: a capacity of 1 gives 1*3/2 = 1, so newSize
            // 2 is used instead.
            copyOf = copyOf.copyOf(maxOf(newSize, copyOf.size * 3 / 2))
            content = copyOf
        }
        copyOf[size] = element
        size++
    }

}
