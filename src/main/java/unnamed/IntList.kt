/*
 * Holds ints in an IntArray, of which only the first _size slots count as elements; the capacity
 * beyond that is ignored. Every operation, whether lookup, search, equality, hashing or text
 * output, reads only those slots, so the list's contents are content[0 until _size].
 */
package unnamed

sealed class IntList(initialCapacity: Int) {
    @JvmField
    var content: IntArray = if (initialCapacity == 0) IntArray(0) else IntArray(initialCapacity)
    @JvmField
    var _size: Int = 0

    /**
     * Needs the range sorted ascending. An empty range throws, so the defaults on an empty list
     * throw too. On [1, 3, 5], searching for 4 ends with low = 2, so it returns -3.
     */
    fun binarySearch(element: Int, fromIndex: Int = 0, toIndex: Int = _size): Int {
        if (fromIndex < 0 || fromIndex >= toIndex || toIndex > _size) {
            throw IndexOutOfBoundsException("")
        }
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            // Unsigned shift halves the sum without a negative result if low + high overflows.
            val mid = (low + high) ushr 1
            val midVal = content[mid]
            if (midVal < element) {
                low = mid + 1
            } else if (midVal > element) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // Not found: the insertion point, encoded as a negative value.
        return -(low + 1)
    }


    operator fun get(index: Int): Int {
        if (index < 0 || index >= _size) {
            throw IndexOutOfBoundsException("Index must be between 0 and size")
        }
        return content[index]
    }

    /**
     * Only the first _size elements are compared, so lists with different capacities can still be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is IntList) return false
        if(other._size != _size) return false

        val a = content
        val b = other.content

        for(i in 0 until _size) if(a[i] != b[i]) return false

        return true

    }

    override fun hashCode(): Int {

        var h = 0
        // Each element adds its value times 31, so order does not change the hash: [1, 2] and [2,
        // 1] both give 93.
        for(i in 0 until _size) h += content[i].hashCode() * 31

        return h
    }

    override fun toString(): String {
        return joinToString(prefix = "[", postfix = "]")
    }

    // After a truncation the postfix is left out.
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ): String {

        return StringBuilder().apply {
            append(prefix)
            for (i in 0 until _size) {
                val element = content[i]
                // With limit 2 on [1, 2, 3] and prefix "[", the result is "[1, 2...". A negative
                // limit never matches, so all elements are written.
                if (i == limit) {
                    append(truncated)
                    return toString()
                }
                if (i != 0) append(separator)
                append(element)
            }

            append(postfix)
        }.toString()

    }

    inline fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (Int) -> CharSequence
    ): String {

        return StringBuilder().apply {
            append(prefix)
            for (i in 0 until _size) {
                val element = content[i]
                // Same truncation as above; transform runs only for elements that are actually
                // written.
                if (i == limit) {
                    append(truncated)
                    return toString()
                }
                if (i != 0) append(separator)
                append(transform(element))
            }

            append(postfix)
        }.toString()

    }
}
